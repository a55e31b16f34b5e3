/*
 * Hosts three ranking tabs, each page a RankingListFragment created with its tab index as the
 * type. The TabLayout is linked to the ViewPager. Its selection listener swaps text appearances
 * and shows only the stv_ view for the selected position. The share button sends a rankings
 * request, and fl_share is hidden while ShareState emits true.
 */
package com.lanbetec.rensheng.modules.game.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.api.GameApi
import ezy.ui.extension.click
import ezy.ui.fragment.SimplePagerAdapter
import kotlinx.android.synthetic.main.activity_ranking_list.*
import me.dradalin.framework.extenstion.requestInActivity
import me.dradalin.framework.extenstion.ui.setup
import me.dradalin.framework.network.api.ApiClient
import me.dradalin.framework.state.ShareState
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.TextAppearanceOnTabSelectedListener

class RankingListActivity : ArchActivity(R.layout.activity_ranking_list) {

    private fun fetchRankings() {
        ApiClient.create(null, GameApi::class.java).rankings()
            .requestInActivity(this) {
                onSuccess = { data ->

                }
            }
    }

    override fun onSetupUI() {
        toolbar.setup(this)

        btn_share.click {
            fetchRankings()
        }

        ShareState.state().observe(this, Observer {
            fl_share.visibility = if (it) View.GONE else View.VISIBLE
        })

        // Titles are used in order, so positions 0, 1 and 2 become types 0, 1 and 2 for withType.
        pager.adapter = SimplePagerAdapter(supportFragmentManager, arrayOf("金币排行", "退休排行", "收益排行")) {
            RankingListFragment().withType(it)
        }

        val unselectedTabStyle = R.style.TextAppearance_RankTabText_Normal
        val selectedTabStyle = R.style.TextAppearance_RankTabText_Selected

        val tabChangeListener = TextAppearanceOnTabSelectedListener(unselectedTabStyle, selectedTabStyle)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setTextAppearance(unselectedTabStyle)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setTextAppearance(selectedTabStyle)
                // With three tabs, only the view matching the selected index is shown; the others
                // become INVISIBLE and keep their layout space.
                stv_1.visibility = if (tab.position == 0) View.VISIBLE else View.INVISIBLE
                stv_2.visibility = if (tab.position == 1) View.VISIBLE else View.INVISIBLE
                stv_3.visibility = if (tab.position == 2) View.VISIBLE else View.INVISIBLE
            }
        })

        // The tabs are built from the adapter's page titles, and swiping the pager changes the
        // selected tab.
        tabs.setupWithViewPager(pager)
    }

    fun TabLayout.Tab.setTextAppearance(@StyleRes styleResId: Int) {
        // Prefers a text1 TextView in a custom view. Otherwise it takes the tab view's second
        // child, assuming that is the label. If neither is a TextView, nothing changes.
        val textView = customView?.findViewById<TextView>(android.R.id.text1)
                ?: (view as ViewGroup).getChildAt(1) as? TextView
        textView?.also { TextViewCompat.setTextAppearance(it, styleResId) }
    }

}
