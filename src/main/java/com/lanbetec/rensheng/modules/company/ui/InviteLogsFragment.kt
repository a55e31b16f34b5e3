/*
 * Shows one category of invite records as a list that can be reloaded or extended page by page.
 * The category key comes from the arguments set by withType and is sent with a paging cursor on
 * each request. A forced load clears the cursor, and each response replaces it with a search_after
 * query built from the returned value. Load-more calls reuse the stored cursor, so each one
 * continues from the previous response.
 */
package com.lanbetec.rensheng.modules.company.ui

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.rensheng.modules.company.BR
import com.lanbetec.rensheng.modules.company.R
import com.lanbetec.rensheng.modules.company.api.CompanyApi
import com.lanbetec.rensheng.modules.company.data.MyInviter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.decoration.DividerDecoration
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import app.log.output.DebugLog
import extra.bundle.delegate.ExtraDelegate
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.network.ApiClient
import me.dradalin.framework.ui.ArchFragment
import me.dradalin.framework.ui.widget.LoadMorePresenter

class InviteLogsFragment : ArchFragment(R.layout.fragment_invite_logs) {

    /**
     * Set by withType as the page's tab key and sent to the API as text.
     */
    private var type: String by ExtraDelegate()

    /**
     * Single row type that binds each MyInviter into item_invite_logs. executePendingBindings
     * applies the new item at once, so the row shows it before being drawn.
     */
    private val adapter = EndlessAdapter(
        ItemType.of(BindingHolder::class.java, R.layout.item_invite_logs, MyInviter::class.java, 0L) { item ->
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }
    )

    /**
     * Empty means the request starts from the beginning; otherwise it holds a query fragment such
     * as search_after=42.
     */
    private var cursor = ""

    override fun onSetupUI() {

        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(
            DividerDecoration(1, false)
                .stroke(1f, 0xFFE2E2E2.toInt())
        )
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Passes a callback that reloads with force, which clears the cursor first.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).a { loadData(true) }
        adapter.setLoadMorePresenter(LoadMorePresenter(adapter))
        // Load more keeps the current cursor, so the next request continues after the last
        // response.
        adapter.seLoadMoreListener {
            DebugLog.print("加载更多的道啊=====>")
            loadData(false)
        }
    }

    /**
     * Maps a page index to its type key: 0 is children, 1 is fans and 2 is unactive, and any other
     * index throws. It replaces any existing arguments and returns this fragment for chaining.
     */
    fun withType(index: Int) = this.apply {
        arguments = bundleOf(
            "type" to arrayOf("children", "fans", "unactive")[index]
        )
    }

    override fun loadData(force: Boolean) {
        DebugLog.print("=======>>>> $type")

        if (force) { // 重置
            cursor = ""
        }

        ApiClient.get(null, CompanyApi::class.java)
            .getInviters(type, cursor)
            .request(this, true) {

                // A response value of 42 makes the next call send search_after=42.
                cursor = "search_after=$it"

            }
    }


    private fun search(s: String) {
        ApiClient.get(null, CompanyApi::class.java)
            .searchInviters(s)
            .request(this, true) {

                DebugLog.print("=======>>> srs size: ${it.size}")

                // Needs at least two values: for [a, b] the cursor becomes
                // search_after=b&search_before=a, while shorter results leave the cursor
                // unchanged.
                if (1 < it.size) {
                    cursor = "search_after=${it[1]}&search_before=${it[0]}"
                }
            }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
