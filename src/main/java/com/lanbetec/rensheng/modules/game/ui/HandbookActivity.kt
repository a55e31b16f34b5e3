/*
 * Shows the handbook list: onSetupUI titles the screen, sets up the toolbar, attaches the
 * single-type adapter and gives refresh.a a block that calls onLoadData(true). onLoadData fetches
 * the handbook from GameApi, replaces every row, and ends the refresh animation whether the call
 * succeeds or fails; on failure it also toasts the message.
 */
package com.lanbetec.rensheng.modules.game.ui

import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.api.GameApi
import com.lanbetec.rensheng.modules.game.data.Handbook
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import kotlinx.android.synthetic.main.activity_handbook.*
import me.dradalin.framework.extenstion.requestInActivity
import me.dradalin.framework.extenstion.ui.setup
import me.dradalin.framework.network.api.ApiClient
import me.dradalin.framework.ui.ArchActivity

class HandbookActivity : ArchActivity(R.layout.activity_handbook) {

    /**
     * There is a single item type, so every row uses item_handbook bound by HandbookItemBinder.
     */
    private val adapter = SingleTypeAdapter<Handbook, BindingHolder>(
            ItemType.of(BindingHolder::class.java, R.layout.item_handbook, Handbook::class.java, 0L, HandbookItemBinder())
    )

    override fun onSetupUI() {
        tv_title.text = "物品图鉴"
        toolbar.setup(this)

        list.adapter = adapter
        refresh.a {
            onLoadData(true)
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        ApiClient.create(null, GameApi::class.java).handbook().requestInActivity(this) {
            // Each load swaps in a fresh copy of the whole list, so isRefresh has no effect and
            // there is no paging.
            onSuccess = {
                adapter.items = ArrayList(it)
                adapter.notifyDataSetChanged()
                refresh.finishRefresh(true) // 成功则停止刷新动画
            }
            onFailed = { code, message ->
                toast(message)
                refresh.finishRefresh(false) // 失败仍然停止刷新动画
            }
        }
    }
}
