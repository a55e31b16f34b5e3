/*
 * Shows the player's bag as a list of items and keeps it in step with GameState. The title shows
 * used slots against capacity, and an empty placeholder appears when nothing is used. Each change
 * to bagItems is merged into the adapter by itemId, inserting, updating or removing rows. Tapping
 * a row's action icon asks BagManager to use that item. The add-capacity button posts a
 * BagExpandEvent with a computed price, and this screen also observes that event to show the
 * expand dialog.
 */
package com.lanbetec.rensheng.modules.game.ui

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.rensheng.modules.game.BagManager
import com.lanbetec.rensheng.modules.game.GameState
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.data.BagItem
import com.lanbetec.rensheng.modules.game.dialog.BagExpandDialog
import com.lanbetec.rensheng.modules.game.event.BagExpandEvent
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.widget.CenteredTitleBar
import me.dradalin.framework.ActivityStack
import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.view.TitleBarExt
import me.dradalin.framework.ui.ArchActivity

class WarehouseActivity : ArchActivity(R.layout.activity_warehouse), View.OnClickListener {

    private val adapter = SingleTypeAdapter(
        ItemType.of(BindingHolder::class.java, R.layout.item_bag, BagItem::class.java, 0L) {
            item {
                initializer {
                    // The row's action icon stores its holder in its tag and reports taps to this
                    // activity's onClick.
                    it.binding.ivAction.tag = it
                    it.binding.ivAction.setOnClickListener(this@WarehouseActivity)
                }

                binder {
                    // Capacities 2, 3 and 4 each pick their own background; other capacities set
                    // no image here.
                    when (it.item.capacity) {
                        2 -> {
                            it.binding.image.setImageResource(R.drawable.bg_recy_simple_bag)

                        }
                        3 -> {
                            it.binding.image.setImageResource(R.drawable.bg_recy_middle_bag)

                        }
                        4 -> {
                            it.binding.image.setImageResource(R.drawable.bg_recy_big_bag)
                        }
                    }

                    // Levels 1 to 7 tint the image with a fixed color each; any other level
                    // removes the tint.
                    when (it.item.level) {
                        1 -> it.binding.image.setColorFilter(Color.parseColor("#aaffffff"))
                        2 -> it.binding.image.setColorFilter(Color.parseColor("#acff94"))
                        3 -> it.binding.image.setColorFilter(Color.parseColor("#3dc8ff"))
                        4 -> it.binding.image.setColorFilter(Color.parseColor("#ff73d3"))
                        5 -> it.binding.image.setColorFilter(Color.parseColor("#ff642c"))
                        6 -> it.binding.image.setColorFilter(Color.parseColor("#ffc02d"))
                        7 -> it.binding.image.setColorFilter(Color.parseColor("#ff0909"))
                        else -> it.binding.image.clearColorFilter()
                    }

                    // The count is shown against capacity squared, e.g. count 3 with capacity 3
                    // shows "3/9".
                    it.binding.tvCount.text = ("${it.item.count}/${it.item.capacity * it.item.capacity}")
                }
            }
        }
    )

    override fun onClick(v: View) {
        // Looks up the row holding the tapped icon to find which item was used.
        val holder = findViewById<RecyclerView>(R.id.list)?.findContainingViewHolder(v)
        if (holder != null) {
            if (holder is BindingHolder) {
                try {
                    // Uses the item at the holder's current adapter position. Any exception from
                    // the lookup or from useItem is caught and ignored.
                    BagManager.useItem(adapter.items[holder.adapterPosition].itemId)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onSetupUI() {
        TitleBarExt.setupBack(findViewById<CenteredTitleBar>(R.id.toolbar), this@WarehouseActivity)
        findViewById<TextView>(R.id.tv_title).text = ("仓库容量 0/0")
        findViewById<TextView>(R.id.tv_add_capacity).run {
            visibility = View.VISIBLE
        }
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // The list starts empty, and the bagItems observer below builds it up from GameState.
        adapter.items.clear()
        findViewById<TextView>(R.id.tv_title).text =
            (("仓库容量 ${GameState.bagUsed().value}/${GameState.bagCapacity().value}"))
        GameState.bagUsed().observe(
            this@WarehouseActivity,
            Observer {
                findViewById<TextView>(R.id.tv_title).text =
                    (("仓库容量 $it/${GameState.bagCapacity().value}"))
                // The empty placeholder is visible only when zero slots are used.
                findViewById<LinearLayout>(R.id.ll_empty).visibility =
                    (if (it as Int == 0) View.VISIBLE else View.GONE)
            })
        GameState.bagCapacity().observe(
            this@WarehouseActivity,
            Observer {
                findViewById<TextView>(R.id.tv_title).text =
                    (("仓库容量 ${GameState.bagUsed().value}/$it"))
            })
        GameState.bagItems().observe(this@WarehouseActivity, Observer {
            (it as Array<BagItem>).forEach {
                val index = adapter.items.indexOfFirst { r ->
                    r.itemId == it.itemId
                }
                if (index == -1) {
                    if (it.count == 0) {
                        // not in the list, nothing to remove
                    } else {
                        adapter.items.add(it)
                        // The new row is at the end, so its index is size - 1 after the add.
                        adapter.notifyItemInserted(adapter.items.size - 1)
                    }
                } else {
                    if (it.count == 0) {
                        adapter.items.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    } else {
                        adapter.items[index] = it
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        })



        LiveBus.of(BagExpandEvent::class.java).observe(this,
            Observer {
                // Opens the expand dialog on the top activity in ActivityStack, passing the price
                // carried by the event.
                BagExpandDialog(
                    ActivityStack.top() as AppCompatActivity,
                    it.price
                ).setAcionRes {
                }.show()
            })

        // Starts loading the bag once all observers above are attached.
        BagManager.loadBag()

        findViewById<TextView>(R.id.tv_add_capacity).click {

            // The price comes from the current capacity; the !! throws if bagCapacity has no value
            // yet.
            LiveBus.of(BagExpandEvent::class.java).value = (BagExpandEvent(GameState.calculateCapacityPrice(GameState.bagCapacity().value!!)))
        }
    }

}
