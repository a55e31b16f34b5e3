package com.ixremex.savingpot.modules.main.ui

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixremex.savingpot.modules.main.R
import com.ixremex.savingpot.modules.main.api.AppService
import com.ixremex.savingpot.modules.main.data.Message
import com.ixremex.savingpot.modules.main.databinding.ActivityMessageListBinding
import ezy.arch.router.Router
import ezy.handy.extension.toast
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setDataPage
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.ui.widget.DefaultLoadMorePresenter

class MessageListActivity : BindingActivity<ActivityMessageListBinding>(R.layout.activity_message_list),
    View.OnClickListener {

    private val adapter = EndlessAdapter(
        ItemType.of(
            BindingHolder::class.java,
            R.layout.item_message,
            Message::class.java,
            0L,
            MessageItemBinder()
        )
    )

    /**
     * An empty cursor requests the first page. Each response stores the cursor of the page after
     * it; an empty one ends the loads until a refresh resets it.
     */
    private var next = ""

    override fun onLoadData(isRefresh: Boolean) {
        if (isRefresh)
            next = ""
        API.get<AppService>().messageList(next).asResult(this, onFailure = {
            toast("网络出错！")
            // The footer offers to load again.
            adapter.finishLoadMore(false)
            binding.refresh.finishRefresh()
        }) {
            // The cursor from the response is stored before the items are applied.
            next = it.next
            // A refresh replaces the whole list, a later page is appended; an empty first page
            // shows the empty view.
            adapter.setDataPage(it, isRefresh)
            // Runs after both success and failure, so the refresh indicator always stops.
            binding.refresh.finishRefresh()
        }
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        binding.toolbar.navigationAsBackButton(this)
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@MessageListActivity, RecyclerView.VERTICAL, false)
            adapter = this@MessageListActivity.adapter
            // Every row reports its taps to onClick.
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    view.setOnClickListener(this@MessageListActivity)
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        }
        binding.refresh.setOnRefreshListener { onLoadData(true) }
        adapter.setLoadMorePresenter(DefaultLoadMorePresenter(adapter, 2))
        adapter.seLoadMoreListener { onLoadData(false) }
    }

    /**
     * A tapped message is marked read and its url, if any, is opened. A tap on the footer is
     * ignored.
     */
    override fun onClick(v: View) {
        val message = adapter.items.getOrNull(binding.list.getChildAdapterPosition(v)) as? Message ?: return
        API.get<AppService>().messageRead(message.id.toString()).asResult(this, onSuccess = ReadMessageCallback)
        message.url?.takeIf { it.isNotEmpty() }?.let { Router.of(it).go(this) }
    }
}
