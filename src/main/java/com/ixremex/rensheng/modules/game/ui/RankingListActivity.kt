/*
 * Shows a game ranking list with the current user's own entry pinned at the top. onLoadData
 * fetches a GameRank from GameService and rebuilds the adapter, and pull-to-refresh calls it again
 * with isRefresh true. The adapter binds each RankItem, formatting its coins and choosing a medal
 * image or a rank label. As the app bar collapses, setToolbarAlpha fades in the toolbar background
 * and title. The share button builds a poster from the current user's avatar and nickname.
 */
package com.ixremex.rensheng.modules.game.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.api.GameService
import com.ixremex.rensheng.modules.game.data.GameRank
import com.ixremex.rensheng.modules.game.data.RankItem
import com.ixremex.rensheng.modules.game.databinding.ItemRankBinding
import com.ixremex.rensheng.modules.game.util.GoldUtil
import ezy.handy.extension.dp
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.databinding.BindingType
import kotlinx.android.synthetic.main.activity_ranking_list.*
import me.dradalin.framework.Env
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.ui.dialog.SharePosterToWeixinDialog
import me.dradalin.framework.util.Posters
import kotlin.math.abs
import kotlin.math.min

class RankingListActivity : ArchActivity(R.layout.activity_ranking_list) {

    /**
     * Each row casts its holder binding to ItemRankBinding; isSelf decides whether the highlight
     * background slBg is shown.
     */
    private val adapter = SingleTypeAdapter(BindingType.of<RankItem>(R.layout.item_rank) { holder, item ->
        val itemRankBinding = holder.binding as ItemRankBinding
        itemRankBinding.item = item
        itemRankBinding.tvGold.text = GoldUtil.format(item.coin.toBigDecimal())
        itemRankBinding.slBg.visibility = if (item.isSelf) View.VISIBLE else View.GONE
        // The top three ranks show a medal icon, the others their number ("--" when unranked)
        when (item.rank) {
            1 -> {
                itemRankBinding.ivRank.visibility = View.VISIBLE
                itemRankBinding.tvRank.visibility = View.GONE
                itemRankBinding.ivRank.setImageResource(R.mipmap.ic_ranking_1)
            }
            2 -> {
                itemRankBinding.ivRank.visibility = View.VISIBLE
                itemRankBinding.tvRank.visibility = View.GONE
                itemRankBinding.ivRank.setImageResource(R.mipmap.ic_ranking_2)
            }
            3 -> {
                itemRankBinding.ivRank.visibility = View.VISIBLE
                itemRankBinding.tvRank.visibility = View.GONE
                itemRankBinding.ivRank.setImageResource(R.mipmap.ic_ranking_3)
            }
            else -> {
                itemRankBinding.ivRank.visibility = View.GONE
                itemRankBinding.tvRank.visibility = View.VISIBLE
                itemRankBinding.tvRank.text = if (item.rank == 0) "--" else "${item.rank}"
            }
        }
    })

    override fun onSetupUI() {
        toolbar.navigationAsBackButton(this)
        list.adapter = adapter

        // Starts fully transparent, so the toolbar only appears once the app bar has scrolled.
        setToolbarAlpha(0)
        app_bar.addOnOffsetChangedListener { _, verticalOffset ->
            setToolbarAlpha(abs(verticalOffset))
        }

        refresh.setOnRefreshListener { onLoadData(true) }

        // The share dialog opens only if the foreground activity is an AppCompatActivity;
        // otherwise the click does nothing.
        btn_share.click {
            val data = Posters.make("default", UserData.value.avatar, UserData.value.nickname, "分享描述", "随便写的")
            (Env.foregroundActivity as? AppCompatActivity)?.let { SharePosterToWeixinDialog(it).load(data).showWithAction { } }
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<GameService>().rankList()
            .asResult<GameRank>(this) {
                // The list is rebuilt from scratch, so a refresh replaces rows instead of
                // appending them.
                adapter.items.clear()
                // The self entry is flagged before it is added, so the binder shows its highlight
                // background; adding it first keeps it at position 0.
                it.self.isSelf = true
                adapter.items.add(it.self)
                adapter.items.addAll(it.rank)
                adapter.notifyDataSetChanged()
                // The refresh indicator stops only after the new rows have been handed to the
                // adapter.
                refresh.finishRefresh(true)
            }
    }

    private fun setToolbarAlpha(scrollY: Int) {
        // Integer math maps the first 130dp of scroll onto 0 to 255. For example, if 130dp is
        // 390px, a scroll of 195px gives 195 * 255 / 390 = 127, and anything from 390px up is
        // clamped to 255.
        val alpha = min(255, scrollY * 255 / dp(this, 130F))
        toolbar.background.alpha = alpha
        // Float division fades the title from 0 to 1 over the same 130dp distance as the
        // background.
        tv_title.alpha = min(1F,scrollY/ dp(this, 130F).toFloat())
    }
}
