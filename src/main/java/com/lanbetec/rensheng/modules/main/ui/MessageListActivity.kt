package com.lanbetec.rensheng.modules.main.ui

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.rensheng.modules.main.R
import com.lanbetec.rensheng.modules.main.data.Message
import com.lanbetec.rensheng.modules.main.data.MessageList
import com.lanbetec.rensheng.modules.main.databinding.ActivityMessageListBinding
import ezy.handy.extension.toast
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.bind
import me.dradalin.framework.network.client.ApiClient
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.ui.widget.LoadMorePresenter
import com.lanbetec.rensheng.modules.main.api.AdService

class MessageListActivity : BindingActivity<ActivityMessageListBinding>(R.layout.activity_message_list),
    View.OnClickListener {

    private val adapter = EndlessAdapter(
        ItemType.of(
            BindingHolder::class.java,
            R.layout.item_message,
            Message::class.java,
            0L
        ) { holder, item ->
            holder.binding.item = item
            holder.binding.executePendingBindings()
        }
    )

    /**
     * An empty cursor requests the first page. After a response, a null cursor stops further loads
     * until a refresh resets it.
     */
    private var cursor: String? = ""

    override fun onLoadData(isRefresh: Boolean) {
        if (isRefresh)
            cursor = ""
        cursor?.also {
            val service = ApiClient.create(
                null,
                AdService::class.java
            )
            service.messageList(it).request(this) {
                onSuccess {
                    val data: MessageList? = data
                    data?.apply {
                        // The cursor from the response is stored before the items are applied.
                        cursor = data.cursor
                        val items = data.list ?: emptyList()
                        if (!isRefresh) {
                            if (items.isNotEmpty()) {
                                // A non-empty page is appended at the end and calls loadMoreEnd().
                                // An empty page calls loadMoreEnd(true).
                                adapter.insertData(adapter.itemCount, items)
                                adapter.loadMoreEnd()
                            } else {
                                adapter.loadMoreEnd(true)
                            }
                        } else {
                            // A refresh replaces the whole list. An empty result sets the data to
                            // null rather than to an empty list.
                            adapter.data = when {
                                items.isNotEmpty() -> ArrayList(items)
                                else -> null
                            }
                        }
                    }

                }
                onError {
                    toast("网络出错！")
                }
                // Runs after both success and error, so the refresh indicator always stops.
                onComplete {
                    binding.refresh.finishRefresh()
                }
            }
        }
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        binding.toolbar.bind(this)
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@MessageListActivity, RecyclerView.VERTICAL, false)
            adapter = this@MessageListActivity.adapter
        }
        binding.refresh.setOnRefreshListener { onLoadData(true) }
        adapter.setLoadMorePresenter(LoadMorePresenter(adapter, 2))
        adapter.seLoadMoreListener { onLoadData(false) }
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }
}
