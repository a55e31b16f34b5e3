package com.ixremex.savingpot.modules.user.ui.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.AlipayService
import com.ixremex.savingpot.modules.user.api.SCENE_MODIFY_ALIPAY
import com.ixremex.savingpot.modules.user.api.SmsService
import com.ixremex.savingpot.modules.user.databinding.ActivityEditAlipayBinding
import com.ixremex.savingpot.modules.user.ui.alipay.AliAuth
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.DefaultOnFailure
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.countdownCode
import me.dradalin.framework.extenstion.setHint
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 更换支付宝: the code goes to the user's phone (step 0 offers to send it, step 1 takes it); a right code gives the
 * credential with which the Alipay authorization binds another account.
 */
@SuppressLint("CheckResult")
class EditAlipayActivity : BindingActivity<ActivityEditAlipayBinding>(R.layout.activity_edit_alipay) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        binding.toolbar.navigationAsBackButton(this)
        // The code is sent to the user's stored phone, which the screen shows.
        binding.phone = UserData.value.phone
        binding.hasAlipay = UserData.value.isIdentified
        binding.step = 0

        // 发送验证码按钮
        binding.btnCode.click { sendCode() }
        binding.btnResend.click { sendCode() }
        // 验证码输入框
        binding.edtCode.addTextChangedListener(AlipayCodeWatcher(this))

        binding.edtCode.setHint("请输入验证码", 16)
        binding.edtCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    class AlipayCodeWatcher(private val activity: EditAlipayActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * This fires on each edit, and the verification goes out as soon as the code has 4 characters.
         */
        override fun afterTextChanged(s: Editable?) {
            if (activity.isCodeValid()) {
                activity.verifyCode(activity.binding.edtCode.stringValue())
            }
        }
    }

    /**
     * "1234" passes, while blank, shorter or longer input such as "12345" fails.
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

    /**
     * 更换支付宝发送验证码
     */
    private fun sendCode() {
        API.get<SmsService>().verify(SCENE_MODIFY_ALIPAY).asResult(this) {
            toast("短信已发送至 +86 ${binding.phone}")
            binding.step = 1
            countdownCode(binding.btnResend)
        }
    }

    /**
     * 验证原手机号, then authorize the new Alipay account with the credential it gives.
     */
    private fun verifyCode(code: String) {
        // On error the field is cleared, which drops it below 4 characters, so the watcher stays
        // idle until a new code is typed.
        API.get<AlipayService>().verify(code).asResult(this, onFailure = object : DefaultOnFailure() {
            override fun onError(error: ResponseError?) {
                super.onError(error)
                binding.edtCode.setText("")
            }
        }) {
            AliAuth.start(this, it.data)
        }
    }
}
