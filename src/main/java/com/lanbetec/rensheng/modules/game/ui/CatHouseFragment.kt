/*
 * Shows one of two cat-house views, chosen by the "type" argument. Type 1 fills list_board with
 * Handbook items and hides list. Type 2 shows cat items in list and gives list_board the string
 * board adapter. onSetupUI wires the adapters and the refresh lambda, and onLoadData fetches from
 * GameApi into the matching adapter. Clicking a cat row opens an introduction dialog only when the
 * cat's itemId does not exceed the current max level held by GameState.
 */
package com.lanbetec.rensheng.modules.game.ui

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import args.fragment.delegate.FragmentArgument
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.api.GameApi
import com.lanbetec.rensheng.modules.game.data.CatItem
import com.lanbetec.rensheng.modules.game.data.Handbook
import com.lanbetec.rensheng.modules.game.dialog.CatIntroduceDialog
import com.lanbetec.rensheng.modules.game.GameState
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import kotlinx.android.synthetic.main.fragment_house.*
import log.util.core.Logger
import me.dradalin.framework.AppHolder
import me.dradalin.framework.extenstion.subscribe
import me.dradalin.framework.network.ApiClient
import me.dradalin.framework.ui.ArchFragment

class CatHouseFragment : ArchFragment(R.layout.fragment_house), View.OnClickListener {

    companion object Factory {

        /**
         * Stores the type in the arguments bundle under "type", where the delegate below reads it
         * back.
         */
        fun newInstance(type:Int): CatHouseFragment {
            val fragment = CatHouseFragment()
            fragment.arguments = bundleOf("type" to type)
            return fragment
        }
    }

    /**
     * The key must match the one written by newInstance. 1 is given as the delegate's fallback
     * value.
     */
    private val type: Int by FragmentArgument(1, "type")

    private val handbookAdapter = SingleTypeAdapter(
            ItemType.of(BindingHolder::class.java, R.layout.item_house_senior, Handbook::class.java, 0L) {}
    ) //高级
    /**
     * Every cat row routes clicks to this fragment, and onClick maps the view back to its
     * position.
     */
    private val catAdapter = SingleTypeAdapter(
            ItemType.of(BindingHolder::class.java, R.layout.item_house, CatItem::class.java, 0L) { holder ->
                holder.itemView.setOnClickListener(this@CatHouseFragment)
            }
    ) //普通

    private val boardAdapter = SingleTypeAdapter(
            ItemType.of(BindingHolder::class.java, R.layout.item_shop_board, String::class.java, 0L) {}
    )

    override fun onClick(v: View) {
        // Only catAdapter rows have click listeners set here, so the position is looked up in
        // catAdapter.
        val holder = list?.findContainingViewHolder(v)
        if (holder is BindingHolder) {
            // If the max level is not known yet, the click is ignored.
            val level = GameState.maxLevel().value ?: return
            catAdapter.items[holder.adapterPosition].run {
                // The check itemId < level + 1 means itemId ≤ level. For example, at level 5 ids
                // up to 5 open the dialog and id 6 does nothing.
                if (this.itemId < level+1) {
                    // Uses the current top activity from the activity stack as the dialog's
                    // context.
                    CatIntroduceDialog(AppHolder.ActivityStack.currentActivity() as Context, catAdapter.items[holder.adapterPosition]).show()
                }
            }
        }
    }

    override fun onSetupUI() {
        // The lambda handed to refresh reloads with isRefresh set to true.
        refresh.a { onLoadData(true) }
        // For any type other than 1 or 2, no adapter is attached.
        when(type) {
            // 高级猫舍
            1 -> {
                list.visibility = View.GONE
                list_board.adapter = handbookAdapter
            }
            // 普通猫舍
            2 -> {
                list.visibility = View.VISIBLE
                list.adapter = catAdapter
                list_board.adapter = boardAdapter
            }
        }
    }

    /**
     * This loads only the endpoint matching the type and replaces that adapter's items with the
     * results.
     */
    override fun onLoadData(isRefresh: Boolean) {
        // Logs the type before choosing which endpoint to call.
        Logger.log("=======>>>> ${type}")
        when(type) {
            1 -> {
                ApiClient.create(null, GameApi::class.java).handbooks()
                        .subscribe(this) {
                            success {
                                // Clearing before addAll makes each load replace the rows instead
                                // of appending to them.
                                handbookAdapter.items.clear()
                                handbookAdapter.items.addAll(it)
                                handbookAdapter.notifyDataSetChanged()
                            }
                        }
            }
            2 -> {
                ApiClient.create(null, GameApi::class.java).catItems()
                        .subscribe(this) {
                            success {
                                // Same replace-then-notify pattern as above, applied to the cat
                                // list.
                                catAdapter.items.clear()
                                catAdapter.items.addAll(it)
                                catAdapter.notifyDataSetChanged()
                            }
                        }
            }
        }
    }
}
