/*
 * Shows a reward-box popup whose multiplier artwork and text depend on beishu, with a button for
 * watching a video ad. At construction the dialog subscribes to LotteryBoxEvent on LiveBus, so any
 * such event closes it. It registers itself as its own dismiss listener so that this subscription
 * is disposed of when it closes. Callers attach the video button's behaviour through setAcionRes.
 */
package com.lanbetec.rensheng.modules.game.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.databinding.DialogLotteryBoxBinding
import com.lanbetec.rensheng.modules.game.event.LotteryBoxEvent
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.LiveBus

class LotteryBoxDialog(activity: AppCompatActivity, val beishu: Int, val advertCount: Int) :
    CustomDialog(activity), DialogInterface.OnDismissListener {

    private val binding =
        DataBindingUtil.inflate<DialogLotteryBoxBinding>(layoutInflater, R.layout.dialog_lottery_box, null, false)

    /**
     * Subscribed while the object is being constructed, before init runs; every LotteryBoxEvent
     * dismisses this dialog.
     */
    private val disposableHandle = LiveBus.get(LotteryBoxEvent::class.java).observe(Observer<LotteryBoxEvent> {
        dismiss()
    })

    init {
        setView(binding.root)
        setupClick()
        setupView()
        // Without this listener the LiveBus observer would stay registered after the dialog
        // closes.
        setOnDismissListener(this)
    }

    private fun setupClick() {
        binding.ivClose.click {
            dismiss()
        }
    }

    private fun setupView() {
        setDimAmount(0.6f)

        // Fixes the dialog width at 290 dp converted to pixels.
        binding.root.layoutParams.width = dp2px(290f)

        // Only a value of exactly 5 selects the five-fold box; every other value, such as 1 or 20,
        // shows the ten-fold version.
        if (beishu == 5) {
            binding.ivBox.setImageResource(R.mipmap.ic_dialog_box_five)
            binding.tvTitle.text = HtmlCompat.fromHtml(
                "恭喜获得<font color='#1F9C82'>5倍宝箱</font>",
                FROM_HTML_MODE_COMPACT
            )
            binding.tvDesc.text = "发财啦~下次转盘奖励翻5倍"
        } else {
            binding.ivBox.setImageResource(R.mipmap.ic_dialog_box_ten)
            binding.tvTitle.text = HtmlCompat.fromHtml(
                "恭喜获得<font color='#EE4544'>10倍宝箱</font>",
                FROM_HTML_MODE_COMPACT
            )
            binding.tvDesc.text = "发财啦~下次转盘奖励翻10倍"
        }
        // advertCount appears unchanged in the remaining-views text.
        binding.tvAdvertCount.text = "每日中午、晚上12点重置视频次数(剩余" + advertCount + "次)"
        binding.btnAdvert.setIconResource(R.mipmap.ic_video_advert)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        disposableHandle.dispose()
    }

    /**
     * Unlike the close button, the video button does not dismiss the dialog, which stays open
     * until it is closed or a LotteryBoxEvent arrives.
     */
    fun setAcionRes(onAction: () -> Unit = {}): LotteryBoxDialog {
        binding.btnAdvert.setOnClickListener {
            onAction()
        }
        return this
    }
}
