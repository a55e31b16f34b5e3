/*
 * Login screen that takes a phone number and an SMS code. Setup styles the status bar and title
 * bar, attaches text watchers to both fields, disables the send button and observes the global
 * login state. sendCode and login build a LoginService through ApiClient and hand their results to
 * callback objects that hold this activity. setSendButtonState keeps the send button's enabled
 * flag and text color in step.
 */
package com.lanbetec.rensheng.modules.main.ui.login

import android.graphics.Color
import android.graphics.Typeface
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lanbetec.rensheng.modules.main.R
import com.lanbetec.rensheng.modules.main.api.LoginService
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar
import ezy.ui.widget.ClearableEditText
import me.dradalin.framework.R as FrameworkR
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.execute
import me.dradalin.framework.extenstion.setSizedHint
import me.dradalin.framework.extenstion.view.setupWith
import me.dradalin.framework.network.api.ApiClient
import me.dradalin.framework.ui.ArchActivity

class LoginByPhoneActivity : ArchActivity(R.layout.activity_login_by_phone) {

    /**
     * Checks only length: a phone number counts as valid when it has exactly 11 characters. For
     * example, a 10-character entry fails. Digits are not checked.
     */
    private fun isPhoneValid(): Boolean {
        val phoneNumber = findViewById<ClearableEditText>(R.id.edt_phone).stringValue()
        return !(phoneNumber.isNullOrBlank() || phoneNumber.length != 11)
    }

    /**
     * The code must be exactly 4 non-blank characters long.
     */
    private fun isCodeValid(): Boolean {
        val smsCode = findViewById<EditText>(R.id.edt_code).stringValue()
        return !(smsCode.isNullOrBlank() || smsCode.length != 4)
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).let {
            it.color(Color.WHITE)
            it.dark(true)
        }

        findViewById<CenteredTitleBar>(R.id.toolbar).setupWith(this)

        findViewById<ClearableEditText>(R.id.edt_phone).addTextChangedListener(PhoneTextWatcher(this))

        findViewById<TextView>(R.id.btn_send).let {
            // The send button starts disabled and in the hint color.
            setSendButtonState(it, false)
            it.click(onClick = SendButtonClick(this))
        }

        findViewById<EditText>(R.id.edt_code).addTextChangedListener(CodeTextWatcher(this))

        findViewById<ClearableEditText>(R.id.edt_phone).setSizedHint("请输入手机号", 16)

        findViewById<EditText>(R.id.edt_code).setSizedHint("请输入验证码", 16)

        findViewById<ClearableEditText>(R.id.edt_phone).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        findViewById<EditText>(R.id.edt_code).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        UserData.loginState.observe(this, PhoneStateObserver(this))
    }

    private fun sendCode(phone: String) {
        // SendCodeCallback also receives the phone number the code was sent to.
        ApiClient.create(null, LoginService::class.java).sendCode(phone).execute(this, onSuccess = SendCodeCallback(this, phone))
    }
    private fun login(phoneNumber: String, phoneCode: String) {
        // Login passes a LoginRequestConfig to execute, which sendCode does not.
        ApiClient.create(null, LoginService::class.java).login(phoneNumber, phoneCode).execute(
            this, config = LoginRequestConfig(), onSuccess = LoginCallback(this))
    }
    /**
     * Enabled uses textWhite and disabled uses textHint, so the color always follows the state.
     * Both colors are resolved against the activity theme.
     */
    private fun setSendButtonState(sendButton: TextView, isEnabled: Boolean) {
        sendButton.also {
            it.isEnabled = isEnabled
            resources.run {
                ResourcesCompat.getColor(this, if (isEnabled) FrameworkR.color.textWhite else FrameworkR.color.textHint, theme).also(sendButton::setTextColor)
            }
        }
    }
}
