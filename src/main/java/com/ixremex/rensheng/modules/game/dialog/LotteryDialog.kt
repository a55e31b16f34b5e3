/*
 * Shows a lottery wheel dialog that fills the wheel with ten fixed items, mirrors
 * Game.lotteryTicketCount, and wires the start, coupon and close buttons. Pressing start spins the
 * wheel and sends C2S.lotteryDraw one second later. Each LotteryResult posted on LiveBus is
 * matched to a wheel slot by id and handed to setResult. When the wheel stops, onEndListener picks
 * a follow-up dialog from the value it reports. Both observers are registered with observeForever
 * in setupView and removed only in onDismiss, so the dialog keeps receiving updates until it is
 * dismissed.
 */
package com.ixremex.rensheng.modules.game.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ixremex.rensheng.modules.game.C2S
import com.ixremex.rensheng.modules.game.Game
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.data.AdvertPrompt
import com.ixremex.rensheng.modules.game.data.CoinPrompt
import com.ixremex.rensheng.modules.game.data.LotteryItem
import com.ixremex.rensheng.modules.game.data.LotteryResult
import com.ixremex.rensheng.modules.game.databinding.DialogLotteryBinding
import com.ixremex.rensheng.modules.game.util.GoldUtil
import com.elvishew.xlog.XLog
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.LiveBus
import me.dradalin.framework.ui.dialog.CommonDialog

@Suppress("MemberVisibilityCanBePrivate")
class LotteryDialog(activity: Activity) : CustomDialog(activity), DialogInterface.OnDismissListener {

    /**
     * Inflated without a parent; init attaches its root as the dialog's content view.
     */
    private val binding = DataBindingUtil.inflate<DialogLotteryBinding>(layoutInflater,
            R.layout.dialog_lottery, null, false)

    // Declared before init so they exist when setupView registers them
    private val onTicketCountChanged = Observer<Int> {
        setCoupon(it)
    }
    private val lotteryPrize = Observer<LotteryResult> {
        setPrize(it.prizeId)
    }

    init {
        setView(binding.root)
        setupView()
        setOnDismissListener(this)
    }

    /**
     * Needed because observeForever has no lifecycle owner; without this the observers would keep
     * calling into a dismissed dialog.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        Game.lotteryTicketCount.removeObserver(onTicketCountChanged)
        LiveBus.with(LotteryResult::class.java).removeObserver(lotteryPrize)

    }

    @SuppressLint("SetTextI18n")
    private fun setupView() {
        Game.lotteryTicketCount.observeForever(onTicketCountChanged)
        LiveBus.with(LotteryResult::class.java).observeForever(lotteryPrize)
        setDimAmount(0.7f)
        // setPrize matches a prizeId against the id string parsed as Int, so prizeId 9 lands on
        // index 6, whose third value is 5.
        val li = arrayListOf(
                LotteryItem("3", "中量金币", 3),
                LotteryItem("10", "翻10倍", 10),
                LotteryItem("2", "中量金币", 2),
                LotteryItem("1", "少量金币", 1),
                LotteryItem("7", "5小时", 7),
                LotteryItem("4", "大量金币", 4),
                LotteryItem("9", "翻5倍", 5),
                LotteryItem("6", "海量金币", 6),
                LotteryItem("5", "大量金币", 9),
                LotteryItem("8", "8小时", 8))
        binding.lottery.setData(li)
        // Shows the current count right away if one is already set; a null value leaves the coupon
        // views untouched.
        Game.lotteryTicketCount.value?.let {
            setCoupon(it)
        }
        setCanceledOnTouchOutside(false)
        binding.btnStart.click {
            binding.lottery.rotate()
            // The one-second delay lets the spin start before the draw request goes out.
            binding.lottery.postDelayed({
                C2S.lotteryDraw()
            }, 1000)
        }
        binding.getCoupon.click {
            CommonDialog(context, "兑换转盘券", "观看视频立刻获得5张转盘券", null, "每日中午、晚上12点重置视频次数剩(余${Game.advertTicketCount.value}次)", null,
                    R.mipmap.ic_turntable_coupon).closable().showWithAction("看视频获得", R.mipmap.ic_video_advert) {
                C2S.lotteryCollectTicket()
            }
        }
        binding.btnClose.click {
            dismiss()
        }
        binding.lottery.onEndListener = {
            when (it) {
                // A reported value of 10 gives a tenfold box and 9 a fivefold box. Either one
                // offers an advert to claim it.
                9, 10 -> {
                    val prize = if (it == 10) 10 else 5
                    var res: Int = if (it == 10) R.mipmap.ic_box_ten else R.mipmap.ic_box_five
                    CommonDialog(context, "获得宝箱翻${prize}倍", "发财啦，下次奖励翻${prize}倍!", null, null, null,
                            res).closable().showWithAction("看视频领取", R.mipmap.ic_video_advert) {
                        C2S.advertPlay(AdvertPrompt.SCENE_LOTTERY_BOX)
                    }
                }
                // 7 maps to 5 hours and 8 to 8 hours.
                7, 8 -> {
                    val time = if (it == 7) 5 else 8
                    CommonDialog(context, "年龄增长", "+${time}小时", null, null, null,
                            R.mipmap.ic_age).closable().showWithAction("确定") {}
                }
                else -> {
                    // Every other value falls through to the current coin prompt, which
                    // setPrizeDialog filters by type.
                    setPrizeDialog(Game.coinPrompt.value)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCoupon(count: Int) {
        XLog.e("奖券数量--》$count")
        // With count 0, the get-coupon button shows and start is disabled. With count 3, the
        // get-coupon button is hidden and start is enabled.
        binding.getCoupon.visibility = if (count < 1) View.VISIBLE else View.GONE
        binding.tvCoupon.text = "X$count"
        binding.btnStart.isEnabled = count > 0
    }

    private fun setPrize(prizeId: Int) {
        XLog.e("获奖ID${prizeId}")
        // No wheel items means there is no slot to land on, so the result is dropped.
        if (binding.lottery.getData() == null || binding.lottery.getData().isEmpty()) {
            return
        }
        // If no item matches, i is -1 and is passed to setResult unchanged.
        val i = binding.lottery.getData().indexOfFirst { item -> item.id.toInt() == prizeId }
        XLog.e("获奖的奖项位置${i}")
        binding.lottery.setResult(i, prizeId)
    }

    @SuppressLint("SetTextI18n")
    private fun setPrizeDialog(it: CoinPrompt?) {
        // Only prompts of type 7 produce a dialog; null or any other type shows nothing.
        if (it == null || it.type != 7) {
            return
        }
        CommonDialog(context, "恭喜获得${it.desc}", null, "+${GoldUtil.format(it.change)}", null, null,
                R.mipmap.ic_gold_bag).closable().showWithAction("确定")
    }
}
