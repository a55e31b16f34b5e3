/*
 * Hosts a three-page pager of invite-log lists under a tab strip, where the selected tab gets the
 * selected text style and a sliding indicator. The starting tab comes from saved state when
 * present, otherwise from the tab extra. It is resolved in onCreate before super.onCreate runs,
 * and onSetupUI selects it once the tabs are bound to the pager. onSaveInstanceState writes the
 * current tab position under the same key that onCreate reads back.
 */
package com.lanbetec.rensheng.modules.company.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanbetec.rensheng.modules.company.R
import ezy.handy.extension.dp
import ezy.ui.background.ShadowedTextView
import ezy.ui.fragment.SimplePagerAdapter
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar
import app.log.output.DebugLog
import extra.bundle.delegate.ExtraDelegate
import me.dradalin.framework.extenstion.positionOf
import me.dradalin.framework.extenstion.view.setupWith
import me.dradalin.framework.extenstion.view.showText
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.TextAppearanceOnTabSelectedListener

class InviteLogsActivity : ArchActivity(R.layout.activity_invite_logs) {

    var tab: String by ExtraDelegate("children")

    private var tabIndex = -1

    /**
     * Finds the tab's label by text1 in its custom view, else takes the second child of the tab's
     * default view; if neither is a TextView the style is not applied.
     */
    fun TabLayout.Tab.setTextAppearance(@StyleRes style: Int) {
        (customView?.findViewById<TextView>(android.R.id.text1) ?: ((view as ViewGroup).getChildAt(1) as? TextView))
            ?.let { TextViewCompat.setTextAppearance(it, style) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The guard keeps an index this instance already holds. A null bundle yields -1, but a
        // bundle without the key yields 0 from getInt.
        if (tabIndex == -1) {
            tabIndex = savedInstanceState?.getInt("tabIndex") ?: -1
        }
        if (tabIndex == -1) {
            // Falls back to the tab extra, which defaults to children, looked up among the same
            // three keys, in the same order, that InviteLogsFragment.withType maps indexes to.
            tabIndex = arrayOf("children", "fans", "unactive").positionOf(tab)
        }

        DebugLog.print("create =======>>>> $tabIndex")

        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val tabs = findViewById<TabLayout>(R.id.tabs)
        // Saves the live selection rather than tabIndex, so a tab the user picked survives
        // recreation.
        outState.putInt("tabIndex", tabs.selectedTabPosition)
    }

    override fun onSetupUI() {

        val bar = SystemUI.statusBar(this)
        bar.color(Color.WHITE)
        bar.dark(true)

        findViewById<CenteredTitleBar>(R.id.toolbar).setupWith(this)

        findViewById<ViewPager>(R.id.pager).adapter =
            SimplePagerAdapter(supportFragmentManager, arrayOf("直邀好友", "扩散好友", "待激活")) {
                InviteLogsFragment().withType(it)
            }

        val selected = R.style.TextAppearance_TabText_Selected
        val unselected = R.style.TextAppearance_TabText_Normal

        TextAppearanceOnTabSelectedListener(unselected, selected)

        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {

                tab.setTextAppearance(R.style.TextAppearance_TabText_Selected)

                DebugLog.print("选中的位置--->${tab.position}")

                // Each tab slot is treated as 90dp wide, so selecting position 2 moves the
                // indicator 180dp to the right.
                findViewById<LinearLayout>(R.id.ll_indicator).translationX = tab.position * dp(90f)

                findViewById<LinearLayout>(R.id.ll_indicator).visibility = View.VISIBLE


            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setTextAppearance(R.style.TextAppearance_TabText_Normal)

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The listener is attached before the pager is bound, so styling and the indicator also
        // apply to tabs selected from here on.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById(R.id.pager))

        // getTabAt returns null for -1 or for any index past the last tab, and in that case the
        // tab the pager binding chose stays selected.
        findViewById<TabLayout>(R.id.tabs).getTabAt(tabIndex)?.select()

        findViewById<ShadowedTextView>(R.id.tv_tips).showText(resources.getString(R.string.tips_auth_realname))


    }


}
