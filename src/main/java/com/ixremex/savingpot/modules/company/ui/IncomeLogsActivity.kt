/*
 * Shows a paged list of income log entries that loads page by page using a cursor string.
 * Pull-to-refresh and the adapter's load-more callback both call onLoadData, which requests the
 * page after the current cursor. Each response supplies the cursor for the following page. A
 * refresh first clears the cursor, so the request starts again from the first page. The shared
 * field next is the only state carried between requests.
 */
package com.ixremex.savingpot.modules.company.ui

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixremex.savingpot.modules.company.BR
import com.ixremex.savingpot.modules.company.R
import com.ixremex.savingpot.modules.company.api.CompanyService
import com.ixremex.savingpot.modules.company.data.IncomeLogsItem
import ezy.handy.extension.dp
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.decoration.DividerDecoration
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_income_logs.*
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

class IncomeLogsActivity : ArchActivity(R.layout.activity_income_logs) {

    /**
     * Single item type: each IncomeLogsItem is bound to item_income_logs through data binding,
     * with executePendingBindings so the row shows its values at once.
     */
    private val adapter = EndlessAdapter(
        ItemType.of(BindingHolder::class.java, R.layout.item_income_logs, IncomeLogsItem::class.java, 0L,
            object : ItemHolderBinder<BindingHolder, IncomeLogsItem> {
                override fun bind(holder: BindingHolder, item: IncomeLogsItem) {
                    holder.binding?.apply {
                        setVariable(BR.item, item)
                        executePendingBindings()
                    }
                }
            })
    )
    /**
     * Paging cursor: an empty value asks for the first page; after each response it holds that
     * response's next value.
     */
    private var next = ""


    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        toolbar.navigationAsBackButton(this)
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(DividerDecoration(RecyclerView.VERTICAL, false).margin(dp(15f), dp(15f)).stroke(1f, 0xffe1e1e1.toInt()))
        list.adapter = adapter

        refresh.setOnRefreshListener {
            // The refresh header is closed straight away, before the request is sent, rather than
            // when the data arrives.
            refresh.finishRefresh()
            onLoadData(true)
        }

        adapter.setLoadMorePresenter(DefaultLoadMorePresenter(adapter))
        // Fired by the adapter when the list reaches its end; loading with isRefresh false keeps
        // the current cursor.
        adapter.seLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadData(false)
            }
        })
    }

    override fun onLoadData(isRefresh: Boolean) {
        // A refresh drops the cursor so the request starts over from the first page.
        if (isRefresh) next = ""

        API.get<CompanyService>().incomeLogs(next).asResult(this, true) { it ->
            next = it.next
            // isRefresh goes to setDataPage so the page is handled either as a new first page or
            // as a further page.
            adapter.setDataPage(it, isRefresh)
        }
    }
}
