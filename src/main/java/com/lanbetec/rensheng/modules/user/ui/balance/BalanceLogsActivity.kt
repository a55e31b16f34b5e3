/*
 * Lists balance records page by page with a string cursor. Pull-to-refresh calls onLoadData(true),
 * which clears the cursor and replaces the rows. Load-more calls onLoadData(false), which sends
 * the cursor from the previous response and appends the rows. Each response stores its lastId as
 * the next cursor and tells the adapter whether more pages follow, so lastId is the only state
 * carried between calls.
 */
package com.lanbetec.rensheng.modules.user.ui.balance

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbetec.rensheng.modules.user.BindingIds
import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.api.BalanceService
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.decoration.DividerDecoration
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_balance_logs.*
import me.dradalin.framework.data.Log
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.back
import me.dradalin.framework.network.ApiClient
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.ui.widget.LoadMorePresenter

/**
 * 余额记录
 *
 */
class BalanceLogsActivity : ArchActivity(R.layout.activity_balance_logs) {

    /**
     * Empty means the first page is requested next.
     */
    private var lastId = ""
    private val adapter = EndlessAdapter(
        ItemType.of(BindingHolder::class.java, R.layout.item_log, Log::class.java, 0L) { holder, item ->
            holder.binding.setVariable(BindingIds.item, item)
        }

    )

    override fun onLoadData(isRefresh: Boolean) {
        // Cleared before the request so that a refresh always starts over at the first page.
        if (isRefresh) lastId = ""
        ApiClient.build(null, BalanceService::class.java)
            .logs(lastId)
            .request(this, true) { page ->
                val items = page?.items.orEmpty()
                if (isRefresh) adapter.setItems(items) else adapter.addItems(items)
                // A missing lastId ends paging, so load-more never resends the empty first-page
                // cursor.
                adapter.finishLoadMore(true, !page?.lastId.isNullOrEmpty())
                lastId = page?.lastId.orEmpty()
            }
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        toolbar.title = "记录"
        toolbar.back(this)
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(DividerDecoration(1, false).stroke(1f, 0xFFE2E2E2.toInt()))
        list.adapter = adapter
        // The callback given to refresh.a reloads from the first page.
        refresh.a { onLoadData(true) }
        adapter.loadMorePresenter = LoadMorePresenter(adapter)
        // Load-more passes false, so the next page is appended using the saved cursor.
        adapter.seLoadMoreListener { onLoadData(false) }
    }
}
