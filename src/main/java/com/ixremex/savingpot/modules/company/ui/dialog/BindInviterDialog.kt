/*
 * Dialog that shows an inviter's avatar and nickname and asks the user to confirm binding. The
 * constructor inflates the layout and wires it up. show(bind) attaches the confirm action and
 * opens the dialog, while the close and cancel buttons only dismiss it.
 */
package com.ixremex.savingpot.modules.company.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.ixremex.savingpot.modules.company.R
import com.ixremex.savingpot.modules.company.data.MyInviter
import com.ixremex.savingpot.modules.company.databinding.DialogBindInviterBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.avatar

class BindInviterDialog(context: Context, val data: MyInviter) : CustomDialog(context) {

    private val binding = DataBindingUtil.inflate<DialogBindInviterBinding>(
        layoutInflater,
        R.layout.dialog_bind_inviter,
        null, false
    )

    init {
        setView(binding.root)
        setupClick()
        setupView()
    }

    private fun setupView() {
        dimAmount = 0.6f
        // The dialog width is fixed at 290 dp, converted to pixels for the root layout params.
        binding.root.layoutParams.width = dp2px(290f)
        binding.imgAvatar.avatar(data.avatar)
        binding.tvNickname.text = data.nickname
    }

    private fun setupClick() {
        binding.ivClose.click { dismiss() }
        binding.btnCancel.click { dismiss() }
    }


    /**
     * Use this rather than the plain show(), since only this method gives the confirm button an
     * action; bind runs before the dialog is dismissed.
     */
    fun show(bind: () -> Unit) {
        binding.btn.click {
            bind()
            dismiss()
        }
        show()
    }


}
