/*
 * Shows a fixed-width modal dialog with an inviter's profile and contact details taken from a
 * MyInviter. The binding is inflated once and set as the dialog's view. Click handlers are then
 * wired and the fields filled, all during construction. The qq and wx rows each switch between a
 * greyed placeholder with a disabled copy button and the real value with an enabled one. Copying
 * puts the value on the clipboard and shows a toast, and a separate button routes to
 * "user/edit/contact".
 */
package com.ixremex.savingpot.modules.company.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixremex.savingpot.modules.company.R
import com.ixremex.savingpot.modules.company.data.MyInviter
import com.ixremex.savingpot.modules.company.databinding.DialogInviterInfoBinding
import ezy.arch.router.Router
import ezy.handy.extension.toast
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.avatar
import me.dradalin.framework.extenstion.setPrimaryClip

class InviterInfoDialog(context: Context, val data: MyInviter): CustomDialog(context) {
    private val binding = DataBindingUtil.inflate<DialogInviterInfoBinding>(
        layoutInflater,
        R.layout.dialog_inviter_info,
        null,
        false
    )
    /**
     * setupView writes binding.root.layoutParams, which inflating with a null parent leaves unset,
     * so it must run after setView has attached the root.
     */
    init {
        setView(binding.root)
        setupClick()
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        // Fixes the dialog width at 290dp, converted to pixels.
        binding.root.layoutParams.width = dp2px(290f)
        binding.imgAvatar.avatar(data.avatar)
        binding.tvNickname.text = data.nickname
        // isIdentified must be non-null here, since the !! assertion requires it.
        binding.tvIdentified.text = if(data.isIdentified!!) "(已实名)" else "(未实名)"
        binding.tvPhone.text = data.phone
        // The phone text is still assigned, but the row is hidden when it is null or empty, and
        // nothing here shows it again.
        if(data.phone.isNullOrEmpty()) {
            binding.tvPhone.visibility = View.GONE
        }
        binding.tvAge.text = data.age

        //处理联系方式显示
        if(data.qq.isNullOrEmpty()) {//未填写才需要变灰色好义字体变
            // An empty or null qq gets the normal typeface and secondary colour, and its copy
            // button is disabled, so the click handler below never sees an empty value.
            binding.tvQq.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvQq.text = "未设置"
            binding.tvQq.setTextColor(context.getColor(R.color.textSecondary))
            binding.btnCopyQq.isEnabled = false
        }else {
            binding.tvQq.typeface = Typeface.createFromAsset(context.assets, "fonts/din_bold.otf")
            binding.tvQq.text = data.qq
            binding.tvQq.setTextColor(context.getColor(R.color.textPrimary))
            binding.btnCopyQq.isEnabled = true
        }

        // Mirrors the qq branch for wx, using the same placeholder, colours and asset font.
        if(data.wx.isNullOrEmpty()) {//未填写才需要变灰色好义字体变
            binding.tvWx.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvWx.text = "未设置"
            binding.tvWx.setTextColor(context.getColor(R.color.textSecondary))
            binding.btnCopyWx.isEnabled = false
        }else {
            binding.tvWx.typeface = Typeface.createFromAsset(context.assets, "fonts/din_bold.otf")
            binding.tvWx.text = data.wx
            binding.tvWx.setTextColor(context.getColor(R.color.textPrimary))
            binding.btnCopyWx.isEnabled = true
        }
    }

    private fun setupClick() {
        binding.ivClose.click {
            dismiss()
        }

        binding.btnCopyWx.click {
            // The null check keeps the clipboard call off null values, and the disabled button
            // already blocks empty ones.
            data.wx?.let {
                setPrimaryClip(context, it)
                toast(context, "复制成功")
            }
        }

        binding.btnCopyQq.click {
            data.qq?.let {
                setPrimaryClip(context, it)
                toast(context, "复制成功")
            }
        }

        binding.btnContact.click {
            // Navigates with the clicked view's context rather than the dialog's.
            Router.of("user/edit/contact").go(it.context)
        }
    }
}
