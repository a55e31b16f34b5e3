/*
 * Pages through one ranking list chosen by the type argument, which withType stores and the
 * UrlHolder delegate exposes. onLoadData sends the cursor and type. A refresh resets the cursor
 * and clears the rows, while load-more appends. The response's p becomes the next cursor, and more
 * pages are reported only while p is non-empty. Success and failure both finish load-more and the
 * refresh animation.
 */
package com.lanbetec.rensheng.modules.game.ui

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.api.GameApi
import com.lanbetec.rensheng.modules.game.data.RankItem
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import kotlinx.android.synthetic.main.fragment_ranking_list.*
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.network.api.ApiClient
import me.dradalin.framework.ui.ArchFragment
import me.dradalin.framework.ui.widget.LoadMorePresenter
import util.log.core.Logger
import support.argument.delegate.UrlHolder

class RankingListFragment : ArchFragment(R.layout.fragment_ranking_list) {

    private var type: String by UrlHolder()

    private var cursor = ""// 加载更多时, 记录最后一个元素位置

    fun withType(type: Int): RankingListFragment {
        // The Int is stored as a String, so 2 becomes "2".
        arguments = bundleOf("type" to type.toString())
        return this
    }

    private val adapter = EndlessAdapter(
            ItemType.of(BindingHolder::class.java, R.layout.item_rank, RankItem::class.java, 0L, RankItemBinder(this))
    )

    override fun onSetupUI() {
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        list.adapter = adapter

        refresh.a {
            onLoadData(true)
        }

        adapter.setLoadMorePresenter(LoadMorePresenter(adapter))
        adapter.seLoadMoreListener {
            onLoadData(false)
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        Logger.log("=======>>>> ${currentType()}")
        // Resetting the cursor makes a refresh request the same page as the very first load.
        if (isRefresh) cursor = ""
        ApiClient.create(null, GameApi::class.java).rankingList(cursor, currentType())
                .request(this, true) {
                    onSuccess = {
                        (adapter.items as? ArrayList)?.apply {
                            if (isRefresh) clear()
                            addAll(it.data)
                        }
                        adapter.notifyDataSetChanged()
                        adapter.finishLoadMore(true, !it.p.isNullOrEmpty())
                        cursor = it.p
                        refresh.finishRefresh(true) // 成功则停止刷新动画
                    }
                    onFailed = { code, msg ->
                        toast(msg)
                        adapter.finishLoadMore(false)
                        refresh.finishRefresh(false) // 失败仍然停止刷新动画
                    }
                }
    }

    private fun currentType() = type

}
