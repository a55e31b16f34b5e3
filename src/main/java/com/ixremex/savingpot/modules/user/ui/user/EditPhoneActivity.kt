/*
 * Verifies the signed-in user's current phone before a phone change. The screen shows the stored
 * phone and has a button that requests an SMS code for the verify-phone scene. A text watcher
 * submits the code as soon as the field holds exactly 4 characters. A successful check yields a
 * credential, which is passed to BindPhoneActivity under request code 10000. When that screen
 * comes back with result 10000, this one finishes as well, so both close together; a failed check
 * clears the field.
 */
package com.ixremex.savingpot.modules.user.ui.user

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.SCENE_VERIFY_PHONE
import com.ixremex.savingpot.modules.user.api.SmsService
import com.ixremex.savingpot.modules.user.api.UserService
import com.ixremex.savingpot.modules.user.databinding.ActivityEditPhoneBinding
import ezy.handy.utility.SoftInput
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.DefaultOnFailure
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.setHint
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 更换手机号, first step: verify the current phone with an SMS code; the credential that gives opens the binding
 * screen in its change mode for the new phone.
 */
@SuppressLint("CheckResult")
class EditPhoneActivity : BindingActivity<ActivityEditPhoneBinding>(R.layout.activity_edit_phone) {

    override fun onSetupUI() {
        SystemUI.statusBar(this)
            .color(Color.WHITE)
            .dark(true)

        binding.toolbar.navigationAsBackButton(this)
        // Read once from UserData during setup, so the shown phone is whatever was stored when the
        // screen opened.
        binding.phoneOld = UserData.value.phone

        // 发送验证码按钮
        binding.btnSend.click { sendCurrentPhoneCode() }
        // 验证码输入框
        binding.edtCode.addTextChangedListener(PhoneCodeWatcher(this))

        // 控制发送验证码按钮
        setButtonEnabled(binding.btnSend, true)

        binding.edtCode.setHint("请输入验证码", 16)
        binding.edtCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    /**
     * A nested, not inner, class, so it holds the activity explicitly; Kotlin still lets it call
     * the activity's private isCodeValid and verifyCode.
     */
    class PhoneCodeWatcher(private val activity: EditPhoneActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Runs after every edit, including the programmatic clear after a failure; the cleared
         * field fails isCodeValid, so nothing is resent. Typing "1234" sends one check, and a
         * fifth character ("12345") sends none.
         */
        override fun afterTextChanged(s: Editable?) {
            if (activity.isCodeValid()) {
                activity.verifyCode(activity.binding.edtCode.stringValue())
            }
        }
    }

    /**
     * Enabled state and text color always change together: textWhite when enabled, textHint when
     * disabled.
     */
    private fun setButtonEnabled(btn: TextView, enabled: Boolean) {
        btn.isEnabled = enabled
        if( enabled ) {
            btn.setTextColor(ResourcesCompat.getColor(resources, me.dradalin.framework.R.color.textWhite, theme))
        } else {
            btn.setTextColor(ResourcesCompat.getColor(resources, me.dradalin.framework.R.color.textHint, theme))
        }
    }

    /**
     * Checks length only, with no digit check: "12a4" passes, while four spaces fail the blank
     * test before the length test.
     */
    private fun isCodeValid(): Boolean {
        val check = binding.edtCode.stringValue()
        if(check.isNullOrBlank()){
            return false
        }
        if( check.length != 4 ) {
            return false
        }
        return true
    }

    private fun verifyCode(code: String) {
        // The failure handler keeps the default error handling through super and then empties the
        // code field so the user can type a fresh code.
        API.get<UserService>().phoneVerify(code).asResult(this, onFailure = object : DefaultOnFailure() {
            override fun onError(error: ResponseError?) {
                super.onError(error)
                binding.edtCode.setText("")
            }
        }) {
            // The credential puts BindPhoneActivity in its change mode: the code goes to the new
            // phone (scene 3) and the change is submitted with user/phone/modify.
            startActivityForResult(Intent(this@EditPhoneActivity, BindPhoneActivity::class.java).putExtra("credential", it.data), 10000)
        }
    }

    private fun sendCurrentPhoneCode() {
        // Only the success handling is given, as NewPhoneCodeCallback; this screen moves to no
        // step after sending.
        API.get<SmsService>().verify(SCENE_VERIFY_PHONE).asResult(this, onSuccess = NewPhoneCodeCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // BindPhoneActivity sets result 10000 after a successful change (and when the change is
        // given up), so both screens close together. Back or any other result leaves this screen open.
        if( requestCode == 10000 && resultCode == 10000 ) {
            finish()
        }
    }

    override fun onDestroy() {
        // Hides the keyboard before the base class's onDestroy runs.
        SoftInput.hide(window.decorView)
        super.onDestroy()
    }
}
