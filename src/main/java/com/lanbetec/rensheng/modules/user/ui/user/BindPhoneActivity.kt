/*
 * Takes a phone number and an SMS code and submits them to bind or change the account's phone. The
 * mode comes from the optional "credential" intent extra. With a credential, the code request
 * sends scene 3 plus the credential, and Back asks before leaving. Without one, the request sends
 * scene 1. The phone watcher enables the send button only for 11 characters, and the code watcher
 * submits once 4 are typed. A successful submit sets result 10000 and finishes, so a caller
 * waiting for this screen can react to it.
 */
package com.lanbetec.rensheng.modules.user.ui.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.api.SmsApi
import com.lanbetec.rensheng.modules.user.api.UserApi
import ezy.handy.extension.alert
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar
import ezy.ui.widget.ClearableEditText
import kotlinx.android.synthetic.main.activity_bind_phone.*
import lib.log.core.Logger
import me.dradalin.framework.extenstion.applyTypeface
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.bind
import me.dradalin.framework.network.client.ApiClient
import me.dradalin.framework.ui.ArchActivity

@SuppressLint("CheckResult")
class BindPhoneActivity : ArchActivity(R.layout.activity_bind_phone) {

    /**
     * Empty means no credential came with the intent. Every mode check in this class tests
     * isNotEmpty, so an empty extra and a missing extra act the same.
     */
    private var credential: String = ""

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        findViewById<CenteredTitleBar>(R.id.toolbar).bind(this)

        findViewById<ClearableEditText>(R.id.edt_phone).addTextChangedListener(PhoneTextWatcher(this))

        // 发送验证码按钮
        findViewById<TextView>(R.id.btn_send).click {
            // A null field value becomes "", so the send request still goes out with an empty
            // phone if the button can be tapped.
            val phone = edt_phone.stringValue() ?: ""
            if (credential.isNotEmpty()) {
                sendCode(phone)
            } else {
                sendVerifyCode(phone)
            }
        }
        // 验证码输入框
        findViewById<EditText>(R.id.edt_code).addTextChangedListener(CodeTextWatcher(this))

        // Read after the listeners are attached; they only run on later user input, so they
        // already see this value.
        credential = intent.getStringExtra("credential") ?: ""
        Logger.log("跳转去绑定手机号码$credential")

        findViewById<ClearableEditText>(R.id.edt_phone).applyTypeface("请输入手机号", 16)
        findViewById<EditText>(R.id.edt_code).applyTypeface("请输入验证码", 16)
        findViewById<ClearableEditText>(R.id.edt_phone).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        findViewById<EditText>(R.id.edt_code).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    class PhoneTextWatcher(private val activity: BindPhoneActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Re-checks on every edit: 10 characters disable the send button, an 11th enables it, and
         * a 12th disables it again.
         */
        override fun afterTextChanged(s: Editable?) {
            activity.setButtonEnabled(activity.btn_send, activity.isPhoneValid())
        }
    }

    class CodeTextWatcher(private val activity: BindPhoneActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (activity.isCodeValid()) {
                val phone = activity.edt_phone.stringValue() ?: ""
                val code = activity.edt_code.stringValue() ?: ""
                if (activity.credential.isNotEmpty()) {
                    activity.bindPhone(phone, code)
                } else {
                    activity.changePhone(phone, code)
                }
            }
        }
    }

    /**
     * 手机号是否为11位
     */
    private fun isPhoneValid(): Boolean {
        val phone = edt_phone.stringValue()
        // Length-only check: any 11 non-blank characters pass, and digits are not required.
        return !phone.isNullOrBlank() && phone.length == 11
    }

    /**
     * 验证码是否为4位
     */
    private fun isCodeValid(): Boolean {
        val code = edt_code.stringValue()
        return !code.isNullOrBlank() && code.length == 4
    }

    /**
     * 绑定手机 - 发送验证码
     */
    private fun sendCode(phone: String) {
        ApiClient.create(null, SmsApi::class.java).send(phone, 3, credential).request(this) {
            // After a send, the button stays disabled until the phone field is edited again,
            // because only PhoneTextWatcher turns it back on.
            setButtonEnabled(btn_send, false)
        }
    }

    /**
     * 绑定手机 - 发送验证码
     */
    private fun sendVerifyCode(phone: String) {
        ApiClient.create(null, SmsApi::class.java).send(phone, 1).request(this) {
            setButtonEnabled(btn_send, false)
        }
    }

    /**
     * 绑定手机
     */
    private fun bindPhone(phone: String, code: String) {
        // Emptying the code on error drops it below 4 characters, so CodeTextWatcher makes no new
        // submit until another full code is typed.
        ApiClient.create(null, UserApi::class.java).bindPhone(phone, code).request(this, onError = {
            edt_code.setText("")
        }) {
            // Setting the result before finish() makes sure the caller gets 10000 instead of the
            // default cancelled result.
            setResult(10000)
            finish()
        }
    }

    /**
     * 更换手机
     */
    private fun changePhone(phone: String, code: String) {
        ApiClient.create(null, UserApi::class.java).changePhone(phone, code).request(this, onError = {
            edt_code.setText("")
        }) {
            setResult(10000)
            finish()
        }
    }

    override fun onBackPressed() {
        if( credential.isNotEmpty() ) {
            // Confirming finishes without setting a result, so the caller gets the default
            // cancelled result, not 10000.
            alert("放弃更换手机号?", null, 0)
                .setPositiveButton("确定") { _, _ -> finish() }
                .setNegativeButton("取消", null)
                .show()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Enabled state and text color change together: textWhite when enabled, textHint when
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
}
