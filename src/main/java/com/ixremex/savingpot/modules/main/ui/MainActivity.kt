/*
 * Hosts the bottom-tab screen: a TabLayout built from TABS, where selecting a tab makes a fragment
 * switcher fetch that page from Koin by tab name. The tab to open is worked out in onCreate and
 * selected in onSetupUI, and onNewIntent selects again. Tab tags, the saved state and the switcher
 * all use the same name string. Back closes the app only on a second press within four seconds.
 */
package com.ixremex.savingpot.modules.main.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixremex.savingpot.modules.main.R
import com.elvishew.xlog.XLog
import com.google.android.material.tabs.TabLayout
import com.tencent.bugly.beta.Beta
import ezy.handy.argument.ArgumentString
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.badge.BadgeManager
import ezy.ui.extension.setCompoundDrawable
import ezy.ui.fragment.ProvidedFragmentSwitcher
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.Mipmap
import me.dradalin.framework.util.TTAd
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class MainActivity : ArchActivity(R.layout.activity_main) {

    /**
     * menu item
     */
    data class TabItem(
        val name: String,
        val text: String,
        @DrawableRes val icon: Int
    )

    /**
     * Time of the back press that showed the exit toast; it starts at 0, so the first press always
     * counts as slow.
     */
    private var mLastClickTime: Long = 0
    /**
     * tab switcher
     */
    private val switcher =
        ProvidedFragmentSwitcher(this, R.id.container, object : ProvidedFragmentSwitcher.Provider {
            // Each tab name is used as a Koin qualifier, so every name in TABS needs a Fragment
            // registered under that name.
            override fun provide(name: String): Fragment = getKoin().get<Fragment>(Fragment::class, named(name), null)

        })

    /**
     * 当前 tab
     */
    private var tab by ArgumentString()

    /**
     * 默认tab
     */
    private var initTab: String = ""

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent before tab is read below, so reads of the activity's intent
        // see the new one.
        setIntent(intent)

        XLog.e("onNewIntent select tab: $tab")
        // 切换 tab
        select(tab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 优先从 arguments 里取 tab
        initTab = if (tab.isNullOrBlank()) savedInstanceState?.getString("tab") ?: TAB_DEFAULT else tab!!

        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存当前 tab
        outState.putString("tab", switcher.currentName)
    }

    override fun onSetupUI() {
        // 修改状态栏颜色
        SystemUI.statusBar(this).translucent()

        // Registered before the tabs are added: TabLayout selects the first tab added to an empty
        // layout, which fires onTabSelected and shows "company" before select(initTab) moves to
        // the initial tab.
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Calling select() on the current tab lands here, so it only logs and the switcher is
            // not called again.
            override fun onTabReselected(tab: TabLayout.Tab) {
                XLog.e("tab reselected ===> ${tab.tag}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                XLog.e("tab selected ===> ${tab.tag}")
                // 切换 tab
                switcher.show(tab.tag.toString())
            }

        })

        // 添加Tabs
        TABS.forEach(::addTab)

        // 选中初始 tab
        select(initTab)

        XLog.e("onSetupUI select tab: $initTab")
        // 检查更新
        Beta.checkUpgrade(false, false)

        // 请求权限
        TTAd.requestPermission(this)
    }

    /**
     * 切换 tab
     */
    private fun select(name: String?) {
        // A name that matches no tag selects nothing, and the current tab stays.
        if (name.isNullOrEmpty()) return
        findViewById<TabLayout>(R.id.tabs).apply {
            repeat(tabCount) { idx ->
                this.getTabAt(idx)?.apply {
                    if (this.tag == name) select()
                }
            }
        }
    }

    /**
     * 添加 tab
     */
    private fun addTab(tab: TabItem) {
        val view = AppCompatTextView(this).apply {
            // TabLayout writes the setText value into a custom view's android.R.id.text1 TextView,
            // so this id is what shows tab.text.
            id = android.R.id.text1
            gravity = Gravity.CENTER
            textSize = 9f
            setTextColor(ResourcesCompat.getColorStateList(resources, R.color.tab_text, theme))
            // Takes the selected state from the tab view, so the tab_text color list changes with
            // selection.
            isDuplicateParentStateEnabled = true
            setPadding(0, dp(8f), 0, dp(6f))
            layoutParams = LinearLayout.LayoutParams(-1, -1)
            setCompoundDrawable(1, ResourcesCompat.getDrawable(resources, tab.icon, theme))
        }
        BadgeManager.observe(tab.name, view)

        // The tag holds tab.name, which select() matches and onTabSelected passes to the switcher.
        findViewById<TabLayout>(R.id.tabs).addTab(
            findViewById<TabLayout>(R.id.tabs).newTab()
                .setTag(tab.name)
                .setCustomView(view)
                .setText(tab.text)
        )
    }

    /**
     * Loads url through Glide with the application context, caching source data on disk and
     * downsampling to Mipmap.XXHDPI. onReady runs only when the drawable is ready; nothing is
     * called on failure or clear.
     */
    fun loadDrawable(url: String, onReady: (Drawable) -> Unit) {
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .downsample(Mipmap.XXHDPI)

        Glide.with(applicationContext).asDrawable()
            .load(url)
            .apply(options)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    onReady(resource)
                }
            })
    }
    override fun onBackPressed() {
        if (isFastClick()) {
            super.onBackPressed()
            finishAffinity();
            System.exit(0);
        }else{
            toast("再按一次退出程序！")
        }
    }

    /**
     * A slow press records its time and returns false, so a toast shows. A press within 4000 ms
     * returns true without updating the time, so the app exits. For example, presses at 10000 and
     * 12500 exit.
     */
    private fun isFastClick(): Boolean {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - mLastClickTime < 4000) {
            return true
        }
        mLastClickTime = currentClickTime
        return false
    }

    companion object {

        const val TAB_DEFAULT = "game"

        /** 底部菜单 */
        @JvmField
        val TABS = arrayOf(
            TabItem("company", "陪伴团", R.drawable.ic_tab_company),
            TabItem("game", "成长", R.drawable.ic_tab_game),
            TabItem("me", "我的", R.drawable.ic_tab_me)
        )

    }
}
