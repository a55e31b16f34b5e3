/*
 * Shows the warehouse as a list of bag items and keeps it in step with the live data in Game,
 * while user actions go out as C2S requests. The adapter's rows send their clicks to this
 * activity, which turns a tapped row into a take-out request. onSetupUI wires the title, list,
 * price dialog and toast observers first, and only then sends bagInit. Bag updates are merged into
 * the adapter item by item rather than replacing the whole list.
 */
package com.ixremex.rensheng.modules.game.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixremex.rensheng.modules.game.BR
import com.ixremex.rensheng.modules.game.C2S
import com.ixremex.rensheng.modules.game.Game
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.data.BagItem
import com.ixremex.rensheng.modules.game.databinding.ItemBagBinding
import com.ixremex.rensheng.modules.game.util.GoldUtil
import com.ixremex.rensheng.modules.game.util.getGoodsRes
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import kotlinx.android.synthetic.main.activity_handbook.*
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.ui.dialog.AcknowledgeDialog
import java.math.BigDecimal

class WarehouseActivity : ArchActivity(R.layout.activity_handbook), View.OnClickListener {

    /**
     * One row layout (item_bag) per BagItem, with the quantity shown as "x<count>" and the image
     * resolved from itemId through getGoodsRes.
     */
    private val bag = SingleTypeAdapter<BagItem, BindingHolder>(
        ItemType.of(BindingHolder::class.java, R.layout.item_bag, BagItem::class.java, 0L,
            object : ItemHolderBinder<BagItem, BindingHolder> {
                override fun bind(holder: BindingHolder, item: BagItem) {
                    val binding = holder.binding as ItemBagBinding
                    binding.item = item
                    binding.ivGoods.setImageResource(getGoodsRes(binding.root.context, item.itemId))
                    binding.tvCount.text = "x${item.count}"
                    binding.tvLevel.text = item.itemId.toString()
                    binding.tvName.text = "Lv.${item.itemId}"

                    // Rows capture no item; onClick finds the row again from the clicked view, so
                    // a rebound or moved row still maps to its current item.
                    holder.itemView.setOnClickListener(this@WarehouseActivity)
                    holder.binding?.setVariable(BR.item, item)
                }
            })
    )

    override fun onSetupUI() {
        toolbar.navigationAsBackButton(this)
        tv_title.text = "仓库容量 0/0"
        tv_add_capacity.visibility = View.VISIBLE
        list.adapter = bag
        bag.items.clear()
        // Before Game has values, a null operand shows as "null" in the title, for example "仓库容量
        // null/null".
        tv_title.text = "仓库容量 ${Game.bagUsed.value}/${Game.bagCapacity.value}"
        Game.bagUsed.observe(this) {
            tv_title.text = "仓库容量 $it/${Game.bagCapacity.value}"
        }
        Game.bagCapacity.observe(this) {
            tv_title.text = "仓库容量 ${Game.bagUsed.value}/$it"
        }
        // 更新数量
        Game.bagItems.observe(this) { items ->

            items.forEach { new ->
                val index = bag.items.indexOfFirst { it.itemId == new.itemId }
                // Each update is merged by itemId. An unknown id with a nonzero count is appended,
                // a known id with count 0 is removed, and any other known id is replaced in place.
                // Ids missing from the update stay as they are. For example, [A x2, B x1] with
                // update [B x0, C x3] becomes [A x2, C x3].
                if (index == -1) {
                    if (new.count != 0) {
                        bag.items.add(new)
                        bag.notifyItemInserted(bag.items.size - 1)
                    }
                } else {
                    if (new.count == 0) {
                        bag.items.removeAt(index)
                        bag.notifyItemRemoved(index)
                    } else {
                        bag.items[index] = new
                        bag.notifyItemChanged(index)
                    }
                }
            }
        }
        // Each price reply opens a confirmation dialog. Only confirming sends the expand request. The price is
        // cleared once asked: the live data would hand it to the next warehouse at once, and would drop the same
        // price when asked again.
        Game.bagExpandPrice.observe(this) {
            // Also catches the second dispatch caused by the reset to null just below.
            it ?: return@observe
            @Suppress("UNCHECKED_CAST")
            (Game.bagExpandPrice as MutableLiveData<BigDecimal?>).value = null
            AcknowledgeDialog(tv_add_capacity.context, "金币 ${GoldUtil.format(it)} ", "购买仓库容量+1")
                .closable()
                .showWithAction("确定") {
                    // The expand request goes out only from the dialog's confirm button.
                    C2S.bagExpand()
                }
        }
        Game.toast.observe(this) {
            toast(it)
        }
        C2S.bagInit()
        tv_add_capacity.click {
            C2S.bagExpandPrice()
        }
    }

    override fun onClick(v: View) {
        val holder = list?.findContainingViewHolder(v)
        when (holder) {
            is BindingHolder -> {
                // The position is read at click time; getOrNull ends the click when it is -1 or
                // out of range. The list change then comes back through bagItems.
                val item = bag.items.getOrNull(holder.adapterPosition) ?: return
                C2S.bagOut(item.itemId)
            }
        }
    }
}
