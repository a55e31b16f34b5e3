package com.lanbetec.rensheng.modules.user.ui.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.api.AlipayApi
import com.lanbetec.rensheng.modules.user.api.SmsApi
import com.lanbetec.rensheng.modules.user.databinding.ActivityEditAlipayBinding
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar
import kotlinx.android.synthetic.main.activity_edit_alipay.*
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.applyTypeface
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.bind
import me.dradalin.framework.network.client.ApiClient
import me.dradalin.framework.ui.databinding.BindingActivity

@SuppressLint("CheckResult")
class EditAlipayActivity : BindingActivity<ActivityEditAlipayBinding>(R.layout.activity_edit_alipay) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        findViewById<CenteredTitleBar>(R.id.toolbar).bind(this)
        // The code is sent to the user's stored phone, held in binding.account. A null account
        // sends an empty string.
        binding.account = UserData.user.value.phone
        binding.updating = UserData.user.value.isIdentified

        // 发送验证码按钮
        findViewById<TextView>(R.id.btn_send).click { sendCode(binding.account ?: "") }
        // 验证码输入框
        findViewById<EditText>(R.id.edt_code).addTextChangedListener(AlipayCodeWatcher(this))

        findViewById<EditText>(R.id.edt_code).applyTypeface("请输入验证码", 16)
        findViewById<EditText>(R.id.edt_code).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    class AlipayCodeWatcher(private val activity: EditAlipayActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * This fires on each edit, and bindAlipay goes out as soon as the code has 4 characters.
         */
        override fun afterTextChanged(s: Editable?) {
            if (activity.isCodeValid()) {
                activity.bindAlipay(activity.edt_code.stringValue() ?: "")
            }
        }
    }

    /**
     * "1234" passes, while blank, shorter or longer input such as "12345" fails.
     */
    private fun isCodeValid(): Boolean {
        val check = edt_code.stringValue()
        if(check.isNullOrBlank()){
            return false
        }
        if( check.length != 4 ) {
            return false
        }
        return true
    }

    /**
     * 绑定支付宝发送验证码
     */
    private fun sendCode(phone: String) {
        // Nothing changes on success, so the send button stays enabled.
        ApiClient.create(null, SmsApi::class.java).send(phone, 5).request(this) {
        }
    }

    /**
     * 绑定支付宝
     */
    private fun bindAlipay(code: String) {
        // Only the code is sent. On error the field is cleared, which drops it below 4 characters,
        // so the watcher stays idle until a new code is typed.
        ApiClient.create(null, AlipayApi::class.java).bindAlipay(code).request(this, onError = {
            edt_code.setText("")
        }) {
            finish()
        }
    }
}
