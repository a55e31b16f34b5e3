/*
 * Draws one cell of a merge grid from a data-bound layout, showing the current GridItem's image
 * and, for timed items, a countdown. When a merge happens, it shows an animated profit label and
 * plays a sound. The enclosing MergeLayout supplies prices, collects profit and, through isActive,
 * decides whether anything is drawn or played. Callers set item and then call bindItem, which runs
 * the countdown update. The media player is created on the first idle pass and released on detach.
 */
package com.lanbetec.rensheng.modules.game.widget.merge

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.BagManager
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.util.ImageResolver
import com.lanbetec.rensheng.modules.game.util.MediaPlayerHelper
import com.lanbetec.rensheng.modules.game.util.PriceFormatter
import com.lanbetec.rensheng.modules.game.data.GridItem
import com.lanbetec.rensheng.modules.game.data.validate
import com.lanbetec.rensheng.modules.game.databinding.ItemMergeBinding
import ezy.extension.toTimeStr30m
import ezy.handy.extension.dp
import me.dradalin.framework.extenstion.loadImage
import java.math.BigDecimal
import java.util.Date

class MergeChild(context: Context) : FrameLayout(context) {
    private var mediaPlayer: MediaPlayer? = null
    private val binding = DataBindingUtil.inflate<ItemMergeBinding>(LayoutInflater.from(context), R.layout.item_merge, null, false)
    var item: GridItem = GridItem()
    /**
     * The cast runs once on first use and is then cached, so this view must already sit inside a
     * MergeLayout when a method using it runs; otherwise the cast throws.
     */
    private val mergeParent by lazy { parent as MergeLayout }

    init {
        addView(binding.root)
        clipChildren = false
        registerIdleHandler()
    }

    // The player is created once the main thread becomes idle.
    private fun registerIdleHandler() {
        // Returning false unregisters the handler, so each view makes only one player; until it
        // runs, playMedia does nothing.
        Looper.myQueue().addIdleHandler {
            mediaPlayer = MediaPlayer()
            false
        }
    }

    private fun playMedia() {
        mediaPlayer?.let { MediaPlayerHelper.play(it) }
    }

    private fun stopMedia() {
        mediaPlayer?.let { MediaPlayerHelper.release(it) }
    }

    /**
     * Built once and reused, this moves the effect 30 px upward over one second at constant speed.
     */
    private val transAnim by lazy {
        TranslateAnimation(0f, 0f, 0f, -30f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
        }
    }

    // Turns the item's ttl into the seconds that remain from now.
    private fun updateCountdown() {
        // This is read before ttl is rewritten below, so the profit label shows only for items
        // without a timer.
        binding.lytProfitTxt.visibility = View.VISIBLE.takeIf { item.ttl == 0 } ?: View.INVISIBLE
        if (item.ttl > 0) {
            // Example: birthAt 1000, ttl 60 and now 1030 s give 1000 + 60 − 1030 − 1 = 29 seconds
            // left.
            item.ttl = ((item.birthAt + item.ttl - (System.currentTimeMillis() / 1000)).toInt()) - 1
            binding.lytClock.visibility = View.VISIBLE
            updateTimeText()
        } else {
            binding.lytClock.visibility = View.INVISIBLE
        }
    }

    // Only the timed item (id 100) shows a countdown; it is cleared when the time runs out.
    @SuppressLint("")
    fun updateTimeText() {
        if (item.itemId != 100) {
            return
        }
        if (mergeParent.isActive) {
            // ttl holds seconds; multiplying by 1000L gives milliseconds as a Long.
            binding.tvTime.text = Date(item.ttl * 1000L).toTimeStr30m("").toString()
            if (item.ttl < 1) {
                BagManager.clearBag()
                // The expired item is replaced by an empty one at the same position, and the cell
                // is rebound.
                item = GridItem(0, item.position, 0L, 0)
                bindItem()
            }
        }
    }

    @SuppressLint("")
    fun showMergeProfit() {
        // Profit is four times the parent's price for this level; with no price, nothing is added
        // or shown.
        val profit = mergeParent.getPrice(item.level)?.multiply(BigDecimal(4)) ?: return
        if (item == null || item.itemId != 100) {
            mergeParent.addProfit(profit)
        }
        if (mergeParent.isActive) {
            binding.apply {
                val txt = "+" + PriceFormatter.fmtCoin(profit)
                val shownText = tvProfit.text.toString()
                if (shownText != txt) {
                    val w = tvProfit.paint.measureText(txt).toInt()
                    // Centres the label in a 60 dp slot: if 60 dp is 180 px and the text is 100 px
                    // wide, x becomes 40.
                    lytProfitTxt.x = (tvProfit.dp(60f) - w) / 2f
                }
                tvProfit.text = txt
                ivEffect.startAnimation(transAnim)
                val anim = AnimationUtils.loadAnimation(context, R.anim.anim_scale)
                ivGoods.startAnimation(anim)
                playMedia()
            }
        }
    }

    override fun onDetachedFromWindow() {
        onDetachCleanup()
        stopMedia()
        super.onDetachedFromWindow()
    }

    private fun onDetachCleanup() {
    }

    @SuppressLint("")
    fun bindItem() {
        visibility = View.VISIBLE
        binding.item = item
        if (item.validate()) {
            binding.lytContainer.visibility = View.VISIBLE
            // Ids above 38 come from local resources; the rest load from a URL.
            if (item.itemId > 38) {
                binding.ivGoods.setImageResource(ImageResolver.getImageRes(context, item.itemId))
            } else {
                binding.ivGoods.loadImage(ImageResolver.getImageUrl(item.itemId, true))
            }
        } else {
            binding.lytContainer.visibility = View.INVISIBLE
        }
        updateCountdown()
        // Applies the bound item now instead of on the next frame.
        binding.executePendingBindings()
    }
}
