/*
 * Fills the screen once, in onSetupUI, from GameState. It shows the formatted gold balance and the
 * shop items whose itemId is below 38, plus a board list sized from the number of shown items.
 * Values are read once through .value and not observed, so later changes to GameState are not
 * reflected here.
 */
package com.lanbetec.rensheng.modules.game.ui

import android.view.View
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.data.ShopItem
import com.lanbetec.rensheng.modules.game.GameState
import com.lanbetec.rensheng.modules.game.util.CoinFormatter
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import kotlinx.android.synthetic.main.activity_goods_shop.*
import me.dradalin.framework.extenstion.ui.TitleBarExt
import me.dradalin.framework.ui.ArchActivity

class GoodsShopActivity : ArchActivity(R.layout.activity_goods_shop), View.OnClickListener {

    /**
     * Each goods row routes its clicks to this activity.
     */
    private val shopAdapter = SingleTypeAdapter(
            ItemType.of(BindingHolder::class.java, R.layout.item_shop_goods, ShopItem::class.java, 0L) { holder ->
                holder.itemView.setOnClickListener(this@GoodsShopActivity)
            }
    )

    private val boardAdapter = SingleTypeAdapter(
            ItemType.of(BindingHolder::class.java, R.layout.item_shop_board, String::class.java, 0L) {}
    )

    override fun onClick(v: View) {

    }

    override fun onSetupUI() {
        TitleBarExt.setup(toolbar, this)
        tv_gold.text = CoinFormatter.format(GameState.gold().value)
        list.adapter = shopAdapter
        list_board.adapter = boardAdapter

        // If shopItems has no value, the goods list stays empty.
        GameState.shopItems().value?.forEach {
            if (it.itemId < 38) {
                shopAdapter.items.add(it)
            }
        }
        shopAdapter.notifyDataSetChanged()

        // The inclusive range adds itemCount / 3 + 1 entries. For example, 7 items give 7 / 3 = 2,
        // which adds "0", "1" and "2".
        for (item in 0..shopAdapter.itemCount / 3) {
            boardAdapter.items.add("$item")
        }
        boardAdapter.notifyDataSetChanged()
    }


}
