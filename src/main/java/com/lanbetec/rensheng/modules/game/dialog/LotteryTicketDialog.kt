/*
 * Builds a lottery-ticket dialog from an inflated binding. Init attaches the view and wires the
 * close button, and setAcionRes later binds the action button to a caller callback and returns the
 * dialog for chaining.
 */
package com.lanbetec.rensheng.modules.game.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.databinding.DialogLotteryTicketBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

class LotteryTicketDialog(
    activity: AppCompatActivity,
    val advertCount: Int
) : CustomDialog(activity) {

    private val binding: DialogLotteryTicketBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_lottery_ticket, null, false)

    /**
     * Runs after binding is assigned, because property initialisers declared above init execute
     * first, in declaration order.
     */
    init {
        setView(binding.root)
        setupClick()
        setupView()
    }

    private fun setupClick() {
        binding.btnClose.click { dismiss() }
    }

    private fun setupView() {
        setDimAmount(0.6f)

        binding.root.layoutParams.width = dp2px(290f)
        binding.actionButton.setIconResource(R.mipmap.ic_video_advert)
        binding.tvAdvertCount.text = "每日中午、晚上12点重置视频次数(剩余${advertCount}次)"
    }

    fun setAcionRes(
        onAction: () -> Unit = {}
    ): LotteryTicketDialog {
        // Setting a new listener replaces any earlier one, so only the last setAcionRes call takes
        // effect; the callback always runs before dismiss.
        binding.actionButton.setOnClickListener {
            onAction()
            dismiss()
        }
        return this
    }
}
