/*
 * A dialog where the user types an invite code, looks up the matching inviter and confirms binding
 * to them. The confirm button is enabled only while the field is non-empty, and the bold asset
 * font is shown only then. Clicking it fetches the inviter's info, and on success a
 * BindInviterDialog shows it. That dialog's confirm callback calls bindInviter with the same code.
 * bindInviter toasts the returned status or error and then notifies the optional bindSucc
 * callback.
 */
package com.ixremex.savingpot.modules.company.ui.dialog

import android.app.Activity
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixremex.savingpot.modules.company.R
import com.ixremex.savingpot.modules.company.api.CompanyService
import com.ixremex.savingpot.modules.company.databinding.DialogQueryInviterBinding
import ezy.handy.extension.toast
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import me.dradalin.framework.Env
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.DefaultOnFailure
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API

class QueryInviterDialog(context: Activity): CustomDialog(context) {
    private val binding =
        DataBindingUtil.inflate<DialogQueryInviterBinding>(layoutInflater, R.layout.dialog_query_inviter, null, false)

    init {
        setView(binding.root)
        setupClick()
        setupView()
    }

    private fun setupView() {
        binding.etCode.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(290f)
        // Starts disabled because the field starts empty, and the watcher below keeps the button
        // in step with the text.
        binding.btn.isEnabled = false
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable) {
                // For example, typing "A" enables the button and switches the font, and deleting
                // back to "" disables it again.
                if(s.length == 0) {
                    binding.btn.isEnabled = false
                    binding.etCode.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }else {
                    binding.btn.isEnabled = true
                    binding.etCode.typeface = Typeface.createFromAsset(context.assets, "fonts/din_bold.otf")
                }
            }

        })
    }

    private fun setupClick() {
        binding.ivClose.click {
            dismiss()
        }
        binding.btn.click {
            //获取邀请者信息
            getInviteInfo(binding.etCode.stringValue())
        }
    }

    private fun getInviteInfo(code: String) {
        // No onFailure is passed here, so lookup failures get no custom handling from this dialog.
        API.get(null, CompanyService::class.java).inviteInfo(code)
            .asResult { inviter ->
                BindInviterDialog(context, inviter).show {
                    bindInviter(code)
                }
            }
    }

    internal fun bindInviter(code: String) {
        // Uses the current foreground activity as the AppCompatActivity for asResult, so one must
        // be in the foreground when the bind is confirmed.
        API.get(null, CompanyService::class.java).inviterBind(code)
            .asResult(Env.foregroundActivity as AppCompatActivity, onFailure = object : DefaultOnFailure() {
                override fun onError(error: ResponseError?) {
                    // Falls back to the literal message when either the error or its message is
                    // null.
                    toast(this@QueryInviterDialog.context, error?.message ?: "请求失败")
                }
            }) {
                // Success shows bindStatus as text and then invokes bindSucc, which does nothing
                // when it is unset.
                toast(this@QueryInviterDialog.context, "${it.bindStatus}")
                bindSucc?.invoke()
            }
    }

    /**
     * Set by callers before a bind completes, because it is read only in the success branch of
     * bindInviter.
     */
    var bindSucc: (() -> Unit)? = null
}
