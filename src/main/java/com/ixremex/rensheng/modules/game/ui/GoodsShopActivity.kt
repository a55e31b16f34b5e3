/*
 * Shows a grid of shop goods taken from the shared Game state and sends buy requests for them.
 * onSetupUI fills the list once from Game.shopItems. After that, LiveData observers keep the coin
 * label and single rows up to date. Every bound row sends its clicks to onClick. onClick finds the
 * item from the row's position and calls C2S.buy with its itemId, unless the item is locked
 * against Game.itemMaxCanBuyItemId.
 */
package com.ixremex.rensheng.modules.game.ui

import android.graphics.PorterDuff
import android.view.View
import androidx.lifecycle.Observer
import com.ixremex.rensheng.modules.game.C2S
import com.ixremex.rensheng.modules.game.Game
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.data.ShopItem
import com.ixremex.rensheng.modules.game.data.isLock
import com.ixremex.rensheng.modules.game.databinding.ItemShopGoodsBinding
import com.ixremex.rensheng.modules.game.util.GoldUtil
import com.ixremex.rensheng.modules.game.util.getGoodsName
import com.ixremex.rensheng.modules.game.util.getGoodsRes
import com.ixremex.rensheng.modules.game.widget.merge.MAX_LEVEL
import ezy.handy.extension.toast
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.recycleview.itemtype.databinding.BindingType
import kotlinx.android.synthetic.main.activity_goods_shop.*
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.ui.ArchActivity

class GoodsShopActivity : ArchActivity(R.layout.activity_goods_shop), View.OnClickListener {

    private val adapter = SingleTypeAdapter(BindingType.of<ShopItem>(R.layout.item_shop_goods) { holder, item ->
        with(holder.binding as ItemShopGoodsBinding) {
            this.item = item
            tvGold.text = GoldUtil.format(item.price)
            tvLevel.text = "Lv.${item.itemId}"
            tvGoodsName.text = "Lv.${item.itemId} ${getGoodsName(item.itemId)}"
            // The price row and the lock row are shown in turn: exactly one of them is visible,
            // chosen by the same isLock check.
            llPrice.visibility = if (item.isLock(Game.itemMaxCanBuyItemId.value!!))
                View.GONE else View.VISIBLE
            llLock.visibility = if (!item.isLock(Game.itemMaxCanBuyItemId.value!!))
                View.GONE else View.VISIBLE
            if (item.isLock(Game.itemMaxCanBuyItemId.value!!)) {
                // mutate() gives this drawable its own state, so the colour filter does not tint
                // other drawables loaded from the same resource.
                val drawable =
                    resources.getDrawable(getGoodsRes(lytContainer.context, item.itemId)).mutate()
                // SRC_ATOP paints textPrimary over only the opaque pixels, so a locked item shows
                // as a flat silhouette.
                drawable.setColorFilter(
                    resources.getColor(R.color.textPrimary),
                    PorterDuff.Mode.SRC_ATOP
                )
                ivGoods.setImageDrawable(drawable)
            } else {
                ivGoods.setImageResource(getGoodsRes(lytContainer.context, item.itemId))
            }
        }

        // The listener is set again on every bind; onClick finds which row was tapped from the
        // view itself.
        holder.itemView.setOnClickListener(this@GoodsShopActivity)
    })

    private val boardAdapter = SingleTypeAdapter(BindingType.of<String>(R.layout.item_shop_board) { _, _ -> })

    override fun onSetupUI() {
        toolbar.navigationAsBackButton(this)
        // The current coin value is shown straight away; the observer below updates it on later
        // changes.
        tv_gold.text = GoldUtil.format(Game.coin.value)
        Game.coin.observe(this, Observer {
            tv_gold.text = GoldUtil.format(it)
        })
        Game.itemSuggest.observe(this, Observer {
            // The suggested item replaces the entry with the same itemId, and only that row is
            // redrawn.
            val index = adapter.items.indexOfFirst { item -> item.itemId == it?.itemId }
            adapter.items[index] = it!!
            adapter.notifyItemChanged(index)
        })

        Game.toast.observe(this, Observer {
            toast(it)
        })

        list.adapter = adapter
        list_board.adapter = boardAdapter
        adapter.items.addAll(
            Game.shopItems.value?.filter { it.itemId < MAX_LEVEL } ?: emptyList<ShopItem>())
        adapter.notifyDataSetChanged()
        // The range is inclusive, so 7 items give 7/3=2 and board entries "0" to "2", three in
        // all.
        for (i in 0..(adapter.itemCount / 3)) boardAdapter.items.add("$i")
        boardAdapter.notifyDataSetChanged()

    }

    override fun onClick(v: View) {
        val holder = list?.findContainingViewHolder(v)
        if (holder is BindingHolder) {
            // adapterPosition indexes adapter.items directly, which holds only while the list and
            // the adapter agree.
            val item = adapter.items[holder.adapterPosition]
            if (item.isLock(Game.itemMaxCanBuyItemId.value!!)) {
                toast("不能购买该等级的物品")
                return
            }
            C2S.buy(adapter.items[holder.adapterPosition].itemId)
        }
    }
}
