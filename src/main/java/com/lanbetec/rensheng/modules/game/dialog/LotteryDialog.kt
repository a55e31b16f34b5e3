/*
 * Runs a prize wheel inside a dialog: LiveBus events update the ticket count and stop the wheel,
 * and the start button spins it. A result event stops the wheel on the matching item and cancels a
 * 10-second fallback that would otherwise stop it with an error toast. When the wheel ends,
 * isSucceed decides whether a follow-up dialog is queued through DialogQueue, chosen by prize id.
 * Ads load into a container during setup. Dismissing disposes both bus subscriptions and destroys
 * the banner.
 */
package com.lanbetec.rensheng.modules.game.dialog

import app.log.util.Logger
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.GameState
import com.lanbetec.rensheng.modules.game.MergeIdleHandler
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.util.PriceFormatter
import com.lanbetec.rensheng.modules.game.data.CoinPrompt
import com.lanbetec.rensheng.modules.game.data.LotteryItem
import com.lanbetec.rensheng.modules.game.databinding.DialogLotteryBinding
import com.lanbetec.rensheng.modules.game.event.LotteryResultEvent
import com.lanbetec.rensheng.modules.game.event.LotteryTicketChangeEvent
import com.qq.e.ads.banner2.UnifiedBannerView
import ezy.handy.extension.toast
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import kotlinx.coroutines.DisposableHandle
import me.dradalin.framework.LiveBus
import me.dradalin.framework.ui.dialog.MessageDialog
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader
import me.dradalin.framework.util.DialogQueue
import me.dradalin.framework.util.WindowUtil

/**
 * Registers itself as its own dismiss listener in init, so the cleanup in onDismiss runs however
 * the dialog is closed.
 */
class LotteryDialog(private val activity: AppCompatActivity) : CustomDialog(activity),
    DialogInterface.OnDismissListener {

    private val binding = DataBindingUtil.inflate<DialogLotteryBinding>(
        layoutInflater,
        R.layout.dialog_lottery,
        null,
        false
    )

    //奖券数量
    private var couponCount = 0

    /**
     * Kept so onDismiss can end the subscription; otherwise later ticket events would still update
     * this dismissed dialog's views.
     */
    private val ticketChangeHandle: DisposableHandle

    private val resultHandle: DisposableHandle

    /**
     * Set true only by a result event, and reset by each spin and by the fallback; the end
     * listener queues prize dialogs only while it is true.
     */
    private var isSucceed = false //是否成功了

    // The pending 10-second fallback stop, so it alone can be cancelled.
    private var fallback: Runnable? = null

    /**
     * Assigned only inside the ad-loading calls, so it may still be unset when onDismiss runs.
     */
    private lateinit var bannerView: UnifiedBannerView

    /**
     * Subscribes before the view is built; the observers only touch binding views, which exist
     * once the field initializers have run.
     */
    init {
        ticketChangeHandle =
            LiveBus.get(LotteryTicketChangeEvent::class.java).observe { setCoupon(it.count) }
        resultHandle = LiveBus.get(LotteryResultEvent::class.java).observe {
            isSucceed = true
            setPrize(it.prizeId)
        }
        WindowUtil.setImmersiveFullScreen(window)
        setView(binding.root)
        setupView()
        setOnDismissListener(this)
    }

    /**
     * For example, a count of 0 shows the get-coupon entry and disables start; a count of 3 hides
     * the entry, shows "X3" and enables start.
     */
    private fun setCoupon(count: Int) {
        this.couponCount = count
        Logger.log("奖券数量--》$count")
        binding.getCoupon.visibility = if (count < 1) View.VISIBLE else View.GONE
        binding.tvCoupon.text = "X$count"
        binding.btnStart.isEnabled = count > 0
    }

    fun setPrize(id: Int) {
        Logger.log("获奖ID$id")
        val list = binding.lottery.data
        // Returns before the fallback removal, so with no data a pending fallback still fires
        // later.
        if (list.isNullOrEmpty()) return
        // Items carry their ids as strings and are matched by parsing them, so id 10 gives index 1
        // in the list from setupView; an unknown id gives -1.
        val idx = list.indexOfFirst { it.id.toInt() == id }
        Logger.log("获奖的奖项位置$idx")
        binding.lottery.stopAt(idx, id)
        // Cancels only the 10-second fallback once a real result stops the wheel. Other work on the
        // window's shared handler stays queued.
        fallback?.let { binding.lottery.handler?.removeCallbacks(it) } //移除待执行的回调
    }

    private fun setupView() {

        binding.container.layoutParams
        AdBannerLoader.prepare(context)
        val display = binding.root.context.resources.displayMetrics

        //屏幕高度大于1921像素时居中显示，并随机先加载开屏或banner广告；否则只加载banner广告
        if (display.heightPixels > 1921) {
            val itemParams = binding.flBody.layoutParams as LinearLayout.LayoutParams
            itemParams.gravity = Gravity.CENTER
            binding.flBody.layoutParams = itemParams

            // 随机先加载开屏或banner广告，回调后再加载另一种
            if ((0..1).random() == 0) {
                AdSplashLoader.show(activity, "", binding.container) {
                    bannerView = AdBannerLoader.load(activity, "", binding.container) {
                    }
                }
            } else {
                bannerView = AdBannerLoader.load(activity, "", binding.container) {
                    AdSplashLoader.show(
                        activity,
                        "",
                        binding.container
                    ) {
                    }
                }
            }
        } else {
            bannerView = AdBannerLoader.load(activity, "", binding.container) {
            }
        }

        MergeIdleHandler.reset()
        setDimAmount(0.7f)
        // List order is the wheel order, and each string id equals its int id; the end listener
        // branches on 10 and 9, then on 7 and 8, and leaves the rest to the coin prompt.
        val list = listOf(
            LotteryItem("3", "中量金币", 3),
            LotteryItem("10", "翻10倍", 10),
            LotteryItem("2", "中量金币", 2),
            LotteryItem("1", "少量金币", 1),
            LotteryItem("7", "少量时间", 7),
            LotteryItem("4", "大量金币", 4),
            LotteryItem("9", " 翻5倍", 9),
            LotteryItem("6", "海量金币", 6),
            LotteryItem("5", "大量金币", 5),
            LotteryItem("8", "大量时间", 8)
        )
        binding.lottery.setData(list)
        setCanceledOnTouchOutside(false)
        // Start stays unclickable until the end listener restores it, so a spin cannot be
        // restarted mid-turn.
        binding.btnStart.click(350) {
            isSucceed = false
            binding.btnStart.isClickable = false
            binding.lottery.spin()
            binding.lottery.handler.postDelayed({ MergeIdleHandler.start() }, 1000)
            // Stored in fallback so setPrize can remove just this runnable. If no result arrives
            // within 10 s, it stops the wheel at id 1 (index 3) and then clears isSucceed, so the
            // end listener queues no prize dialog.
            binding.lottery.handler.postDelayed(Runnable {
                setPrize(1)
                isSucceed = false
                context.toast("哎呀，出了点小问题哦~")
            }.also { fallback = it }, 10000)
        }

        // GameState.advertTicketCount must hold a value here, since !! throws otherwise.
        binding.getCoupon.click {
            DialogQueue.instance().also { q ->
                q.enqueue(
                    LotteryTicketDialog(
                        activity,
                        GameState.advertTicketCount.value!!
                    ).setAcionRes {
                        MergeIdleHandler.refresh()
                    }
                )
            }.show()
        }
        binding.btnClose.click { dismiss() }
        // Runs when the wheel stops, whether a real result or the fallback stopped it.
        binding.lottery.setOnEndListener { prizeId ->
            binding.btnStart.isClickable = true
            Logger.log("转盘设置结果")
            if (isSucceed) {
                when (prizeId) {
                    10, 9 -> {
                        // Prize 10 gives a count of 10 with the ten-box icon; prize 9 gives 5 with
                        // the five-box icon.
                        val count = if (prizeId == 10) 10 else 5
                        val icon = if (prizeId == 10) R.mipmap.ic_box_ten else R.mipmap.ic_box_five

                        DialogQueue.instance().also { q ->
                            q.enqueue(
                                LotteryBoxDialog(
                                    activity,
                                    count,
                                    GameState.advertTicketCount.value!!
                                ).setAcionRes {
                                    MergeIdleHandler.place(3)
                                }
                            )
                        }.show()
                    }
                    // Prizes 7 and 8 are the time items, shown as an age-growth message using
                    // GameState.growthPrompt's text.
                    7, 8 -> {
                        DialogQueue.instance().also { q ->
                            MessageDialog(
                                activity,
                                "年龄增长",
                                GameState.growthPrompt.value?.desc,
                                iconId = R.mipmap.ic_dialog_age,
                                isGold = false
                            )
                                .also {
                                    it.show()
                                    it.addButton("确定") {}
                                }.let {
                                    q.enqueue(it)
                                }
                        }.show()
                    }
                    else -> {
                        // Covers the coin prizes 1 to 6, which read their amount from
                        // GameState.coinPrompt rather than from the prize id.
                        setPrizeDialog(GameState.coinPrompt?.value)
                    }
                }
            }

        }


    }

    /**
     * The isInitialized check is needed because dismiss can happen before any ad callback has
     * assigned the banner.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        ticketChangeHandle.dispose()
        resultHandle.dispose()
        if (::bannerView.isInitialized) {
            bannerView.destroy()
        }
        // Clears whatever splash or banner views the loaders put into the container.
        binding.container.removeAllViews()
    }

    /**
     * Only prompt type 7 shows a dialog, with the description in colour and the change formatted
     * as +coins; a null prompt or any other type shows nothing.
     */
    private fun setPrizeDialog(prompt: CoinPrompt?) {
        if (prompt != null) {
            when (prompt.type) {
                7 -> {
                    DialogQueue.instance().also { q ->
                        MessageDialog(
                            activity,
                            "恭喜获得<font color='#29A78D'>${prompt.desc}</font>",
                            null,
                            "+${PriceFormatter.formatCoin(prompt.change)}",
                            iconId = R.mipmap.ic_dialog_gold,
                            isGold = false
                        ).also { a ->
                            a.show()
                            a.addButton("确定")
                        }.let {
                            q.enqueue(it)
                        }
                    }.show()
                }
            }
        }
    }

}
