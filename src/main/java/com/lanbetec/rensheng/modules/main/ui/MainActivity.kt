/*
 * Hosts the bottom-tab home screen: TabLayout tabs are tagged with fragment names, and selecting
 * one makes the switcher show that fragment in the container. The starting tab comes from the tab
 * property, then saved state, then "game", and is chosen before super.onCreate. onSetupUI then
 * builds the tabs and selects it; later intents and SelectTabEvent posts select tabs by tag. Setup
 * also fetches config, checks for upgrades and loads the splash ad. Back exits only on a second
 * press.
 */
package com.lanbetec.rensheng.modules.main.ui

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.lanbetec.rensheng.modules.main.R
import com.tencent.bugly.beta.Beta
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.badge.BadgeManager
import ezy.ui.extension.setCompoundDrawable
import ezy.ui.fragment.ProvidedFragmentSwitcher
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.LiveBus
import me.dradalin.framework.event.SelectTabEvent
import me.dradalin.framework.config.Config
import me.dradalin.framework.extenstion.finishAllActivities
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.network.client.ApiClient
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.AdSplashLoader
import app.logging.core.Logger
import property.delegate.extra.UrlHolder
import com.lanbetec.rensheng.modules.main.api.AdService
import kotlin.system.exitProcess

class MainActivity : ArchActivity(R.layout.activity_main) {

    /**
     * onTabSelected shows the fragment whose name equals the tab tag, so these names must match
     * the TabItem names; tabItems uses only one of "house" and "company".
     */
    private val fragmentSwitcher = ProvidedFragmentSwitcher(this, R.id.container) {
        it.add(FriendFragment::class.java, "company")
        it.add(HouseFragment::class.java, "house")
        it.add(GameFragment::class.java, "game")
        it.add(MineFragment::class.java, "me")
    }

    private var tab: String by UrlHolder()

    /**
     * Set in onCreate and read by onSetupUI to pick the first tab shown.
     */
    private var currentTab = ""

    private fun selectTab(tag: String?) {
        // Null or empty selects nothing, and a tag matching no tab leaves the selection as it is.
        if (tag.isNullOrEmpty()) return
        for (i in 0 until findViewById<TabLayout>(R.id.tabs).tabCount) {
            findViewById<TabLayout>(R.id.tabs).getTabAt(i)?.apply {
                if (this.tag == tag) {
                    select()
                }
            }
        }
    }

    private var lastBackPressTime = 0L
    /**
     * True only if the last recorded press was under 4000 ms ago; otherwise it records now and
     * returns false. Presses at 0 and 3000 give false then true. At 0 and 5000 both give false,
     * the second restarting the window.
     */
    private val isExitPending: Boolean
        get() {
            return System.currentTimeMillis().run {
                if (this - lastBackPressTime < 4000) {
                    true
                } else {
                    lastBackPressTime = this
                    false
                }
            }
        }

    private fun fetchConfig() {
        val service = ApiClient.create(
            null,
            AdService::class.java
        )
        service.config().request(this) {
            onSuccess {
                // The splash ad loader also runs in onSetupUI, so a successful config fetch
                // triggers a second load.
                AdSplashLoader.loader.load(this@MainActivity)
            }
        }
    }

    override fun onBackPressed() {
        if (isExitPending) {
            // Finishes every activity, asks the system to kill this package's background
            // processes, then ends the process with status 0.
            finishAllActivities()
            getSystemService<ActivityManager>()?.killBackgroundProcesses(packageName)
            exitProcess(0)
        } else {
            toast("再按一次退出程序！")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The local shadows the property; a blank value falls back to the name saved in
        // onSaveInstanceState.
        var tab = tab
        if (tab.isNullOrBlank()) {
            tab = savedInstanceState?.getString("tab") ?: "game"
        }
        currentTab = tab
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the old one before tab is read, and selectTab ignores a null or
        // empty result.
        setIntent(intent)
        Logger.debug("onNewIntent select tab: ${tab}")
        selectTab(tab)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the name of the fragment currently shown, for onCreate to restore.
        outState.putString("tab", fragmentSwitcher.currentName)
    }

    override fun onSetupUI() {

        SystemUI.statusBar(this).translucent()

        fetchConfig()

        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab) {
                Logger.debug("tab reselected ===> ${tab.tag}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                Logger.debug("tab selected ===> ${tab.tag}")
                // Reselecting the current tab reaches onTabReselected instead, which only logs.
                fragmentSwitcher.show("${tab.tag}")
            }
        })

        // The listener is attached first, so adding the first tab, which TabLayout auto-selects,
        // already shows its fragment; selectTab then moves to currentTab.
        tabItems.forEach {
            addTab(it)
        }

        selectTab(currentTab)
        Logger.debug("onSetupUI select tab: ${currentTab}")

        Beta.checkUpgrade(false, false)

        AdSplashLoader.loader.load(this)

        // Tied to this activity's lifecycle, so the observer goes when the activity is destroyed.
        LiveBus.get(SelectTabEvent::class.java).observe(this) { event ->
            event.tag?.also {
                selectTab(it)
            }
        }
    }

    private fun addTab(tabSpec: TabItem) {
        AppCompatTextView(this).also {
            // TabLayout looks up android.R.id.text1 in a custom view to place the tab text, and
            // duplicating parent state lets the color state list follow selection.
            it.id = android.R.id.text1
            it.gravity = Gravity.CENTER
            it.textSize = 10f
            it.setTextColor(ResourcesCompat.getColorStateList(it.resources,
                R.color.main_tab_text,
                theme))
            it.setDuplicateParentStateEnabled(true)
            it.setPadding(0, it.dp(1f), 0, it.dp(4f))
            it.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            ResourcesCompat.getDrawable(it.resources, tabSpec.icon, theme)
                .also { drawable ->
                    it.setCompoundDrawable(1, drawable)
                }
            BadgeManager.observe(tabSpec.name, it)
        }.also {
            findViewById<TabLayout>(R.id.tabs).addTab(
                findViewById<TabLayout>(R.id.tabs).newTab()
                    .setTag(tabSpec.name)
                    .setCustomView(it)
                    .setText(tabSpec.text)
            )
        }
    }

    data class TabItem(val name: String, val text: String, @DrawableRes val icon: Int)

    companion object {
        /**
         * Built once on first use of the companion: the first tab is "house" when auditSwitch is
         * true, else "company", and !! throws if the switch holds no value yet.
         */
        @JvmField
        val tabItems = arrayOf(
            TabItem(
                if (Config.auditSwitch.value!!) "house" else "company",
                "好友团",
                R.drawable.ic_tab_company
            ),
            TabItem("game", "成长", R.drawable.ic_tab_game),
            TabItem("me", "我的", R.drawable.ic_tab_me)
        )
    }

}
