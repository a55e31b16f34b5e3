/*
 * Lists bonus log entries page by page using a server-provided cursor. onLoadData either restarts
 * from an empty cursor on refresh, or continues from the cursor saved by the previous response.
 * Pull-to-refresh and the adapter's load-more trigger both feed into it. Results either replace or
 * extend the adapter's items, and the adapter footer is switched to loading, no-more or a failure
 * state to match.
 */
package com.lanbetec.rensheng.modules.game.ui

import android.graphics.Color
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.data.BonusLogs
import com.lanbetec.rensheng.modules.game.api.GameApi
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import ezy.handy.extension.DimenExt
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.decoration.DividerDecoration
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.TitleBarExt
import me.dradalin.framework.network.ApiClient
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.ui.widget.LoadMorePresenter

class RetireProofLogsActivity : ArchActivity(R.layout.activity_retire_proof_logs) {

    /**
     * A single row type: each BonusLogs entry is bound through the item_retire_proof_logs layout,
     * with no extra per-item code.
     */
    private val adapter = EndlessAdapter(
        ItemType.of(BindingHolder::class.java, R.layout.item_retire_proof_logs, BonusLogs::class.java, 0L) {
            item {

            }
        }
    )

    /**
     * Cursor for the next page; an empty value requests the first page.
     */
    private var pageCursor = ""

    override fun onLoadData(isRefresh: Boolean) {
        // A refresh discards the saved cursor so that paging restarts from the beginning.
        if (isRefresh) {
            pageCursor = ""
        }
        ApiClient.create(null, GameApi::class.java).getBonusLogs(pageCursor)
            .request(this@RetireProofLogsActivity, true) {
                onSuccess {
                    // Stores the cursor returned with this page so that the next load-more
                    // continues after it.
                    pageCursor = it.pageCursor
                    // A refresh replaces the list, while a load-more appends to it.
                    if (isRefresh) {
                        adapter.update(it.dataItems)
                    } else {
                        adapter.append(it.dataItems)
                    }

                    // The footer stays in loading state while the server reports more items, and
                    // otherwise shows the end-of-list state.
                    if (it.hasMoreItems) {
                        adapter.showLoading()
                    } else {
                        adapter.showNoMore()
                    }
                }
                onFailure {
                    // The failure state shown depends on whether the failed call was a refresh or
                    // a load-more.
                    if (isRefresh) {
                        adapter.refreshFailed()
                    } else {
                        adapter.loadMoreFailed()
                    }
                }
            }
    }

    override fun onSetupUI() {
        val statusBar = SystemUI.statusBar(this@RetireProofLogsActivity)
        // White status bar with dark icons.
        statusBar.color(Color.WHITE)
        statusBar.dark(true)
        TitleBarExt.setupBack(findViewById<CenteredTitleBar>(R.id.toolbar), this@RetireProofLogsActivity)
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this@RetireProofLogsActivity, RecyclerView.VERTICAL, false)
        // Vertical dividers inset 15dp on both sides, with a stroke width of 1.
        findViewById<RecyclerView>(R.id.list).addItemDecoration(
            DividerDecoration(DividerItemDecoration.VERTICAL, false)
                .margin(DimenExt.dp2px(this@RetireProofLogsActivity, 15f), DimenExt.dp2px(this@RetireProofLogsActivity, 15f))
                .stroke((1f), (0xFFE2E2E2).toInt())
        )
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnRefreshListener { onLoadData(it is SmartRefreshLayout) }
        // The presenter must be attached before load-more can drive the footer states used in
        // onLoadData.
        adapter.loadMorePresenter = LoadMorePresenter(adapter)
        // Load-more always continues from the saved pageCursor, since it passes false.
        adapter.seLoadMoreListener { onLoadData(false) }
    }

}
