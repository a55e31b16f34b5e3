/*
 * Wires the board view to the shared game state. onSetupUI attaches the garbage can and the
 * warehouse to the board and installs its listeners. It then observes Game's LiveData and LiveBus
 * events for as long as the view lives, updating the counters and queuing dialogs. onLoadData
 * fetches the service's dsn and passes the result to GameLoginHandler. A coroutine tied to the
 * view's lifecycle ticks once a second: it adds coins through AddCoinRunnable and lowers the
 * free-coin countdown that freeCoinSeconds resets.
 */
package com.ixremex.rensheng.modules.game.ui

import android.app.Dialog
import android.graphics.Paint
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ixremex.rensheng.modules.game.C2S
import com.ixremex.rensheng.modules.game.Game
import com.ixremex.rensheng.modules.game.MessageManager
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.api.GameService
import com.ixremex.rensheng.modules.game.data.AdvertInfo
import com.ixremex.rensheng.modules.game.data.AdvertPrompt
import com.ixremex.rensheng.modules.game.data.CoinPrompt
import com.ixremex.rensheng.modules.game.data.ShopItem
import com.ixremex.rensheng.modules.game.databinding.GameFragmentGameBinding
import com.ixremex.rensheng.modules.game.dialog.LotteryDialog
import com.ixremex.rensheng.modules.game.util.GoldUtil
import com.ixremex.rensheng.modules.game.util.getGoodsName
import com.ixremex.rensheng.modules.game.util.getGoodsRes
import com.ixremex.rensheng.modules.game.widget.merge.GarbageCanView
import com.ixremex.rensheng.modules.game.widget.merge.MergeChild
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.handy.preference.PreferenceBoolean
import ezy.ui.extension.click
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.dialog.CommonDialog
import me.dradalin.framework.util.DialogManager
import me.dradalin.framework.util.TTAd
import java.math.BigDecimal

/**
 * The game tab: the board (MergeLayout) and its counters, filled from the game server's messages (Game), which
 * game/login's socket address brings. Dialogs that the server's messages open (offline coins, not enough coins or
 * growth, rewards) wait in DialogManager's queue until the first-run guide is done.
 */
class GameFragment : BindingFragment<GameFragmentGameBinding>(R.layout.game_fragment_game) {

    /** Whether the first-run guide has been shown (kept across runs). */
    var showGuide: Boolean by PreferenceBoolean()

    /**
     * Built by GuidePaintFactory on first access, then reused.
     */
    val guidePaint: Paint by lazy(GuidePaintFactory)

    /**
     * Keeps the guide from being posted more than once, even though gridItems emits many times; it
     * is not reset when the view is rebuilt.
     */
    private var guidePosted = false
    /**
     * Seconds left until free coins can be collected. freeCoinSeconds sets it and the tick loop
     * counts it down.
     */
    private var countdown = 0

    override fun onSetupUI() {
        Game.init(requireContext())
        val merge = binding.lytMerge
        binding.flGarbage.addView(GarbageCanView(requireContext()))
        // Gives the board the garbage frame and the warehouse image to work with.
        merge.garbage = binding.flGarbage
        merge.warehouse = binding.ivWarehouse
        merge.setOnMergeListener(MergeHandler(this))
        merge.setOnMoveListener(MoveAction)
        // A drop on the garbage can only opens a dialog; nothing is recycled until the user picks
        // the action there.
        merge.setOnRecycleListener(::confirmRecycle)
        // Each bag-in builds a new BagInAction and runs it at once.
        merge.setOnBagInListener { BagInAction(it)() }

        // The observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed, not when the fragment is.
        val owner = viewLifecycleOwner
        Game.gridItems.observe(owner) {
            merge.setItems(it)
            // Posts the guide once the guide has never been shown, has not been posted yet and the
            // grid has items. Posting runs it on a later main-thread pass, after setItems.
            if (!showGuide && !guidePosted && it.isNotEmpty()) {
                guidePosted = true
                merge.post(NewGuideRunnable(this, IntArray(2)))
            }
        }
        // One observer serves two sources: a direct subscription and a replay whenever shop data
        // arrives, so a suggestion that comes before the shop list is applied again.
        val suggest = ShopItemSuggestObserver<Int>()
        Game.shopItems.observe(owner) { items ->
            merge.shop = items.associateBy { it.itemId }
            merge.refresh()
            // Feeds the current suggested id back in so that it is read against the new shop map.
            Game.itemSuggestItemId.value?.let { suggest.onChanged(it) }
        }
        Game.itemSuggestItemId.observe(owner, suggest)
        Game.itemSuggest.observe(owner) { showSuggest(it) }
        Game.coin.observe(owner) { binding.tvGoldIcon.text = GoldUtil.format(it) }
        // The suffix "/秒" means per second.
        Game.speed.observe(owner) { binding.tvSpeed.text = "${GoldUtil.format(it)}/秒" }
        Game.freeCoinSeconds.observe(owner) {
            countdown = it
            // Shows the new value at once instead of waiting for the next tick.
            showCountdown()
        }
        Game.humanDays.observe(owner) {
            // Splits the day count into years and remaining days. For example, 800 days gives year
            // 2, day 70 and progress 70*100/365 = 19 (integer division).
            binding.tvYear.text = "${it / 365}"
            binding.tvDay.text = "${it % 365}"
            binding.progress.progress = it % 365 * 100 / 365
        }
        Game.toast.observe(owner) { requireContext().toast(it) }
        Game.offlineCoin.observe(owner) {
            // The share action is given the whole offline-coin event.
            queue(CommonDialog(requireContext(), "离线收益", it.desc, "+" + GoldUtil.format(it.coin), null, null, R.mipmap.ic_gold_bag)
                .closable().withAction("分享再领一份", action = SharePosterAction(it)))
        }
        LiveBus.with<CoinPrompt>().observe(owner) {
            // Lottery prizes (type 7) are shown by the lottery dialog.
            if (it.type == 7 || it.desc.isNullOrEmpty()) return@observe
            // The change amount is shown as formatted coins.
            queue(CommonDialog(requireContext(), "恭喜获得", it.desc, "+" + GoldUtil.format(it.change), null, null, R.mipmap.ic_gold_bag)
                .withAction("确定"))
        }
        LiveBus.with<AdvertPrompt>().observe(owner) {
            // The growth scene shows the amount as it is, with the age icon; any other scene
            // formats the amount as coins. Both scenes use the same advert action.
            queue(if (it.scene == AdvertPrompt.SCENE_GROWTH) {
                CommonDialog(requireContext(), "成长值不足", it.desc, "+${it.amount}", null, null, R.mipmap.ic_age)
                    .closable().withAction("看视频获得", R.mipmap.ic_video_advert, AdvertPlayAction(it))
            } else {
                CommonDialog(requireContext(), "金币不足", it.desc, "+" + GoldUtil.format(BigDecimal.valueOf(it.amount)), null, null, R.mipmap.ic_gold_bag)
                    .closable().withAction("看视频获得", R.mipmap.ic_video_advert, AdvertPlayAction(it))
            })
        }
        LiveBus.with<AdvertInfo>().observe(owner) {
            // The host activity must be an AppCompatActivity; otherwise the cast throws.
            TTAd.showRewardAd(requireActivity() as AppCompatActivity, it.logId, it.codeId, it.data, AdvertCollectCallback(it))
        }

        // Buys only when a suggestion is present; if it is null, the tap does nothing.
        binding.flBuy.click { Game.itemSuggest.value?.let { C2S.buy(it.itemId) } }
        binding.llGetFreecoin.click(listener = CollectFreeCoinClick)
        binding.tvLottery.click { LotteryDialog(requireActivity()).show() }

        // Every second while the tab is started: the coins grow by the speed, the free-coin countdown runs down.
        owner.lifecycleScope.launch {
            // The loop ends only when the view's scope is cancelled, and delay is where that
            // cancellation takes effect.
            while (true) {
                delay(1000)
                // Seconds that pass while the view is stopped are skipped, not made up later.
                if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) continue
                // Only a positive speed adds coins.
                Game.speed.value?.takeIf { it.signum() > 0 }?.let { AddCoinRunnable(it).run() }
                // Stops at 0, at which point showCountdown shows "可领取".
                if (countdown > 0) {
                    countdown--
                    showCountdown()
                }
            }
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        // Passes this fragment to asResult along with the success handler.
        API.get<GameService>().dsn().asResult(this, onSuccess = GameLoginHandler)
    }

    override fun onDestroyView() {
        // Clears DialogManager before the view is torn down, since the queued dialogs were built
        // with this view's context.
        DialogManager.getInstance().clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs in onDestroy, not onDestroyView, so the connection outlives a rebuilt view. 1000
        // and "bye" are passed on as they are.
        MessageManager.close(1000, "bye")
        super.onDestroy()
    }

    /** A coin flies from (x, y) on the board to the life progress bar; position staggers the four of a merge. */
    fun setAnim(x: Float, y: Float, position: Int) {
        // A 16dp coin image is added to flTimeAnim for each call.
        val imageView = ImageView(requireContext())
        imageView.setImageResource(R.mipmap.ic_game_coin)
        binding.flTimeAnim.addView(imageView, FrameLayout.LayoutParams(imageView.dp(16f), imageView.dp(16f)))
        // The animation runs on a later main-thread pass, after the image has been added.
        imageView.post(SetAnimRunnable(this, imageView, x, y, position))
    }

    private fun showSuggest(item: ShopItem?) {
        // A null suggestion leaves the previous display in place.
        item ?: return
        binding.ivSuggest.setImageResource(getGoodsRes(requireContext(), item.itemId))
        binding.tvLevel.text = "Lv.${item.level}"
        binding.tvPrice.text = GoldUtil.format(item.price)
    }

    private fun showCountdown() {
        // For example, 125 seconds shows as "02:05".
        binding.tvCountdown.text = if (countdown > 0) "%02d:%02d".format(countdown / 60, countdown % 60) else "可领取"
    }

    /** Dropped on the garbage can: asks first, showing what the item pays back. */
    private fun confirmRecycle(child: MergeChild) {
        val item = child.item
        // Null when there is no shop list or no matching item; the dialog then gets a null amount.
        val recycle = Game.shopItems.value?.firstOrNull { it.itemId == item.itemId }?.recycle
        // An unknown name becomes an empty string, so only the level is shown.
        CommonDialog(requireContext(), "回收物品", "Lv.${item.level} ${getGoodsName(item.itemId) ?: ""}",
            recycle?.let { "+" + GoldUtil.format(it) }, null, null, getGoodsRes(requireContext(), item.itemId))
            .closable().showWithAction("回收", action = RecycleAction(child))
    }

    private fun queue(dialog: Dialog) {
        DialogManager.getInstance().add(dialog)
        // The dialog is always queued; show() is triggered here only once showGuide is true.
        if (showGuide) DialogManager.getInstance().show()
    }
}
