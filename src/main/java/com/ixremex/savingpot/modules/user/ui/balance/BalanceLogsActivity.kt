/*
 * Shows a cursor-paged list of Log entries fetched from BalanceService.logs. Pull-to-refresh and
 * load-more both go through onLoadData. The two differ only in the cursor they send and in whether
 * setDataPage treats the page as the first one. The response's next cursor is stored for the
 * following load-more.
 */
package com.ixremex.savingpot.modules.user.ui.balance

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixremex.savingpot.modules.user.BR
import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.BalanceService

import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.decoration.DividerDecoration
import ezy.ui.recycleview.itemtype.databinding.BindingType
import ezy.ui.systemui.SystemUI

import kotlinx.android.synthetic.main.activity_balance_logs.*

import me.dradalin.framework.data.Log
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

class BalanceLogsActivity : ArchActivity(R.layout.activity_balance_logs) {

    private val adapter: EndlessAdapter
    /**
     * This is the cursor sent with the next request. It is reset to empty on each refresh and
     * replaced by each response's next.
     */
    private var next= ""

    init {
        adapter = EndlessAdapter(
            BindingType.of<Log>(R.layout.item_log, BR.item)
        )
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        toolbar.navigationAsBackButton(this)

        list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        list.addItemDecoration(DividerDecoration(RecyclerView.VERTICAL, false).stroke(1f, 0xFFE2E2E2.toInt()))
        list.adapter = adapter

        // The refresh indicator is stopped at once, before the request returns, rather than when
        // the data arrives.
        refresh.setOnRefreshListener { refresh.finishRefresh(); onLoadData(true) }
        adapter.setLoadMorePresenter(DefaultLoadMorePresenter(adapter))
        adapter.seLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadData(false)
            }
        })
    }

    override fun onLoadData(isRefresh: Boolean) {
        // A refresh drops the stored cursor, while a load-more keeps the one saved from the last
        // response.
        next=if (isRefresh) "" else next
        API.get<BalanceService>().logs(next).asResult(this, true) {
            // The cursor of the following page, for the next load-more.
            next = it.next
            // isRefresh tells setDataPage whether this page starts the list anew or follows what
            // is already shown.
            adapter.setDataPage(it, isRefresh)
        }
    }


}
