/*
 * Hosts three pages of invite records in a ViewPager with matching tabs, and chooses which tab
 * opens first. The starting tab is taken from saved state if there is one; otherwise it comes from
 * the tab argument matched against the keys children, fans and unactive. On save, the selected tab
 * position is stored so a recreated activity reopens on that tab.
 */
package com.ixremex.savingpot.modules.company.ui

import android.graphics.Color
import android.os.Bundle
import com.ixremex.savingpot.modules.company.R
import com.elvishew.xlog.XLog
import ezy.handy.argument.ArgumentString
import ezy.ui.fragment.SimplePagerAdapter
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_invite_logs.*
import me.dradalin.framework.extenstion.indexTab
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.extenstion.view.setHtml
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.TextAppearanceOnTabSelectedListener

class InviteLogsActivity : ArchActivity(R.layout.activity_invite_logs) {

    var tab by ArgumentString("children")
    var tabIndex = -1;

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state comes first; the tab argument is only used when nothing was restored.
        if(tabIndex==-1){
            // If a Bundle exists but lacks the key, Bundle.getInt returns 0, not -1, so the first
            // tab is used.
            tabIndex = savedInstanceState?.getInt("tabIndex") ?: -1
        }
        if (tabIndex == -1) {
            // The key order here must match the title order in onSetupUI, so each key lands on its
            // own page.
            tabIndex = arrayOf("children", "fans", "unactive").indexTab(tab)
        }

        XLog.e("create =======>>>> ${tabIndex}")
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("tabIndex", tabs.selectedTabPosition)
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        toolbar.navigationAsBackButton(this)

        pager.adapter = arrayOf("直邀好友", "扩散好友", "待激活").let { titles ->
            SimplePagerAdapter(supportFragmentManager, titles) {
                InviteLogsFragment().with(it)
            }
        }

        tabs.addOnTabSelectedListener(TextAppearanceOnTabSelectedListener(R.style.TextAppearance_TabText_Normal, R.style.TextAppearance_TabText_Selected))
        tabs.setupWithViewPager(pager)
        // getTabAt returns null for an index outside the tabs, such as -1, so the safe call leaves
        // the pager's default tab selected.
        tabs.getTabAt(tabIndex)?.select()
        tv_tips.setHtml(resources.getString(R.string.tips_auth_realname))

    }

}
