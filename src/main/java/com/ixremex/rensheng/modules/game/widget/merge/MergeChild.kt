/*
 * Inflates item_merge into itself once, then redraws from item each time notifyDataChange is
 * called. A valid item shows its goods image. When the parent board's shop map knows the item, it
 * also shows the per-second earnings. An invalid item hides the content while the slot itself
 * stays visible.
 */
package com.ixremex.rensheng.modules.game.widget.merge

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.data.GridItem
import com.ixremex.rensheng.modules.game.data.validate
import com.ixremex.rensheng.modules.game.databinding.ItemMergeBinding
import com.ixremex.rensheng.modules.game.util.GoldUtil
import com.ixremex.rensheng.modules.game.util.getGoodsRes

/**
 * One slot of the board: shows its GridItem (image, level, the coins it earns a second), or nothing when the
 * slot is empty. Set item, then call notifyDataChange().
 */
@SuppressLint("ViewConstructor")
class MergeChild(context: Context) : FrameLayout(context) {
    /**
     * Inflated without attaching, then added in init, so the binding's root becomes this view's
     * only child.
     */
    private val binding = DataBindingUtil.inflate<ItemMergeBinding>(LayoutInflater.from(context), R.layout.item_merge, this, false)
    var item: GridItem = GridItem()

    init {
        addView(binding.root)
        // Lets the child's content draw outside the slot's bounds.
        clipChildren = false
    }

    fun notifyDataChange() {
        // Always set, so a slot hidden earlier reappears even when it is empty.
        visibility = View.VISIBLE
        binding.item = item
        if (item.validate()) {
            binding.lytContainer.visibility = View.VISIBLE
            binding.ivGoods.setImageResource(getGoodsRes(context, item.itemId))
            // Null if the parent is not a MergeLayout, it has no shop map or the id is missing;
            // the label then turns INVISIBLE and keeps its space.
            val online = (parent as? MergeLayout)?.shop?.get(item.itemId)?.online
            binding.lytProfitTxt.visibility = if (online == null) View.INVISIBLE else View.VISIBLE
            binding.tvProfit.text = "+${GoldUtil.format(online)}/秒"
        } else {
            binding.lytContainer.visibility = View.INVISIBLE
        }
        // Applies the pending binding now instead of on the next frame.
        binding.executePendingBindings()
    }
}
