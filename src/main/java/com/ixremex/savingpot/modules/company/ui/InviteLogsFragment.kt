/*
 * Shows one tab of invite logs as an endless, paged list. with() picks the tab key, which is
 * stored in the fragment arguments and read back through type. Pull-to-refresh and load-more both
 * go through onLoadData, which sends type together with the next cursor and hands each page to the
 * adapter.
 */
package com.ixremex.savingpot.modules.company.ui

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixremex.savingpot.modules.company.BR
import com.ixremex.savingpot.modules.company.R
import com.ixremex.savingpot.modules.company.api.CompanyService
import com.ixremex.savingpot.modules.company.data.InviteLogsItem
import com.elvishew.xlog.XLog
import ezy.handy.argument.ArgumentString
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.decoration.DividerDecoration
import ezy.ui.recycleview.itemtype.ItemType
import kotlinx.android.synthetic.main.fragment_invite_logs.*
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchFragment
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

class InviteLogsFragment : ArchFragment(
    R.layout.fragment_invite_logs
) {

    private var type by ArgumentString()
    private var next: String = ""

    /**
     * tab must be 0, 1 or 2, and any other index throws when the array is indexed; for example,
     * with(1) stores "fans".
     */
    fun with(tab: Int): InviteLogsFragment {
        // The page index is stored as its tab key, the string that type reads and inviteLogs sends.
        arguments = bundleOf("type" to arrayOf("children", "fans", "unactive")[tab])
        return this
    }

    override fun onSetupUI() {
        this.list.layoutManager = LinearLayoutManager(context)
        this.list.addItemDecoration(DividerDecoration(RecyclerView.VERTICAL, false).stroke(1f, 0xFFE2E2E2.toInt()))
        this.list.adapter = adapter
        // The refresh indicator closes at once, before the request returns, and onLoadData(true)
        // then reloads from the first page.
        this.refresh.setOnRefreshListener { it.finishRefresh(); onLoadData(true) }
        adapter.loadMorePresenter = DefaultLoadMorePresenter(adapter)
        adapter.seLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadData(false)
            }
        })
    }

    override fun onLoadData(isRefresh: Boolean) {
        XLog.e("=======>>>> " + type)
        if (isRefresh) {
            // Clearing the cursor makes the request start from the first page, while load-more
            // keeps the cursor from the last response.
            next = ""
        }
        API.get<CompanyService>().inviteLogs(type, next)
            .asResult(this, true) {
                // The cursor is kept as a string for the following load-more, and setDataPage gets
                // isRefresh so the adapter can tell a fresh first page from a later one.
                next = "" + it.next
                adapter.setDataPage(it, isRefresh)
            }
    }

    /**
     * The adapter is created with the fragment, so it already exists when onSetupUI attaches it.
     * Each InviteLogsItem is bound to the item layout's item variable.
     */
    private val adapter = EndlessAdapter(
        ItemType.of<InviteLogsItem>(R.layout.item_invite_logs, BR.item)
    )

}
