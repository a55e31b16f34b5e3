/*
 * Lists handbook entries fetched from GameService in a pull-to-refresh list. Pulling the list
 * calls onLoadData(true). Each successful result replaces the whole adapter content and ends the
 * spinner as a success. A failure ends the spinner as a failure and then runs the default failure
 * handler.
 */
package com.ixremex.rensheng.modules.game.ui

import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.api.GameService
import com.ixremex.rensheng.modules.game.data.Handbook
import com.ixremex.rensheng.modules.game.databinding.ItemHandbookBinding
import com.ixremex.rensheng.modules.game.util.getGoodsRes
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.databinding.BindingType
import kotlinx.android.synthetic.main.activity_handbook.*
import me.dradalin.framework.extenstion.DefaultOnFailure
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.extenstion.view.navigationAsBackButton

class HandbookActivity : ArchActivity(R.layout.activity_handbook) {

    private val adapter = SingleTypeAdapter(BindingType.of<Handbook>(R.layout.item_handbook) { holder, item ->
        with(holder.binding as ItemHandbookBinding){
            this.item = item
            // The icon is looked up by the entry's id through the same getGoodsRes mapping the
            // shop uses.
            ivGoods.setImageResource(getGoodsRes(root.context, item.id))
        }
    })

    override fun onSetupUI() {
        tv_title.text = "物品图鉴"
        toolbar.navigationAsBackButton(this)
        list.adapter = adapter
        refresh.setOnRefreshListener { onLoadData(true) }

    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<GameService>().handbook().asResult(this, onFailure = {
            refresh.finishRefresh(false)
            DefaultOnFailure()(it)
        }) {
            // Clearing first keeps repeated refreshes from adding the entries twice.
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
            // The spinner is ended from this result callback, or on failure above.
            refresh.finishRefresh(true)
        }
    }
}
