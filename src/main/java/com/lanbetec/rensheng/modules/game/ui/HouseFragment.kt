/*
 * Shows the house as a list of cat items beside a board list of strings. onSetupUI raises the
 * refresh view by a 49dp bottom margin, gives refresh.a a reload block and attaches both adapters.
 * onLoadData fetches the house from GameApi into the cat adapter and ends the refresh either way.
 * The fragment is passed to CatItemBinder and is a View.OnClickListener; onClick maps a clicked
 * view back to its row and opens CatIntroduceDialog only for unlocked items.
 */
package com.lanbetec.rensheng.modules.game.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lanbetec.rensheng.modules.game.GameState
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.api.GameApi
import com.lanbetec.rensheng.modules.game.data.CatItem
import com.lanbetec.rensheng.modules.game.dialog.CatIntroduceDialog
import ezy.handy.extension.dp
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import kotlinx.android.synthetic.main.fragment_house.*
import me.dradalin.framework.AppHolder
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.network.api.ApiClient
import me.dradalin.framework.ui.ArchFragment

class HouseFragment : ArchFragment(R.layout.fragment_house), View.OnClickListener {

    private val generalAdapter = SingleTypeAdapter<CatItem, BindingHolder>(
            ItemType.of(BindingHolder::class.java, R.layout.item_house, CatItem::class.java, 0L, CatItemBinder(this))
    )

    private val boardAdapter = SingleTypeAdapter<String, BindingHolder>(
            ItemType.of(BindingHolder::class.java, R.layout.item_shop_board, String::class.java, 0L, BoardItemBinder())
    )

    override fun onSetupUI() {

        refresh.run {
            // The cast assumes the parent gives MarginLayoutParams, and assigning layoutParams
            // back makes the new margin take effect.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = dp(refresh, 49f)
            }
            a {
                onLoadData(true)
            }
        }

        list.run {
            visibility = View.VISIBLE
            adapter = generalAdapter

        }

        list_board.run {
            adapter = boardAdapter
        }

        list.adapter = generalAdapter
        list_board.adapter = boardAdapter
    }

    override fun onLoadData(isRefresh: Boolean) {
        ApiClient.create(null, GameApi::class.java).house()
            .request(this) {
                onSuccess = {
                    generalAdapter.items = ArrayList(it)
                    generalAdapter.notifyDataSetChanged()

                    refresh.finishRefresh(true) // 成功则停止刷新动画
                }
                onFailed = { code, message ->
                    toast(message)

                    refresh.finishRefresh(false) // 失败仍然停止刷新动画
                }
            }
    }

    override fun onClick(v: View) {
        // The click is ignored if the view is not inside a list row or the holder has no adapter
        // position.
        val position = (list?.findContainingViewHolder(v) as? BindingHolder)?.adapterPosition
                ?: return

        // If the unlock level LiveData holds no value yet, the click does nothing.
        val level = GameState.player.unlockLevel().value ?: return

        // An item counts as unlocked when itemId is at most the level; with level 3, ids up to 3
        // open the dialog and 4 does not.
        if (generalAdapter.items[position].itemId < level + 1) {
            CatIntroduceDialog(AppHolder.ActivityStack.top() as Context, generalAdapter.items[position]).show()
        }
    }
}
