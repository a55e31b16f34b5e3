/*
 * Logs in with a phone number and an SMS code. Typing in the phone field re-checks it through
 * verify and enables or disables the send button via sendStatus. A tap on that button requests a
 * code and starts a countdown on it. Typing in the code field triggers login by itself as soon as
 * both fields pass their checks, with no separate submit button. Both fields switch to a bundled
 * bold font when non-empty and back to the default when cleared.
 */
package com.ixremex.savingpot.modules.main.ui.login

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.ixremex.savingpot.modules.main.R
import com.ixremex.savingpot.modules.main.api.AuthService
import ezy.arch.router.Router
import ezy.handy.extension.toast
import ezy.handy.utility.SoftInput
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar
import ezy.ui.widget.ClearableEditText
import me.dradalin.framework.extenstion.asResponse
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.countdownCode
import me.dradalin.framework.extenstion.setHint
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity

class LoginByPhoneActivity : ArchActivity(R.layout.activity_login_by_phone) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        findViewById<CenteredTitleBar>(R.id.toolbar).navigationAsBackButton(this)
        // Runs after every phone edit, so the send button tracks validity as the user types: the
        // 11th character enables it, and deleting one disables it again.
        findViewById<ClearableEditText>(R.id.edt_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.length == 0) {
                    findViewById<ClearableEditText>(R.id.edt_phone).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                    findViewById<ClearableEditText>(R.id.edt_phone).typeface = Typeface.createFromAsset(assets, "fonts/din_bold.otf")
                }
                val verify = verify()
                sendStatus(findViewById(R.id.btn_send), verify)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Starts disabled because the phone field begins empty and the watcher has not fired yet.
        sendStatus(findViewById(R.id.btn_send), false)
        findViewById<TextView>(R.id.btn_send).click { requestSendCode(findViewById<ClearableEditText>(R.id.edt_phone).stringValue()) }

        findViewById<EditText>(R.id.edt_code).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.length == 0) {
                    findViewById<EditText>(R.id.edt_code).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                    findViewById<EditText>(R.id.edt_code).typeface = Typeface.createFromAsset(assets, "fonts/din_bold.otf")
                }
                // Entering the 4th code character with an 11-character phone fires login at once,
                // and any later edit that leaves 4 characters fires it again.
                if (verifyCode() && verify()) {
                    //请求登录
                    login(findViewById<ClearableEditText>(R.id.edt_phone).stringValue(), findViewById<EditText>(R.id.edt_code).stringValue())
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<ClearableEditText>(R.id.edt_phone).setHint("请输入手机号", 16)
        findViewById<EditText>(R.id.edt_code).setHint("请输入验证码", 16)
        // Sets the default typeface up front, since the watchers only change it after an edit.
        findViewById<ClearableEditText>(R.id.edt_phone).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        findViewById<EditText>(R.id.edt_code).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * 校验手机号
     */
    private fun verify(): Boolean {
        // True only for exactly 11 characters that are not all whitespace, e.g. "13800138000".
        val mobile = findViewById<ClearableEditText>(R.id.edt_phone).stringValue()
        return mobile.isNotBlank() && mobile.length == 11
    }

    private fun verifyCode(): Boolean {
        // Same rule with a length of 4, e.g. "1234" passes and "123" fails.
        val code = findViewById<EditText>(R.id.edt_code).stringValue()
        return code.isNotBlank() && code.length == 4
    }

    /**
     * 发送验证码
     */
    private fun requestSendCode(phone: String) {
        // The toast and the countdown on the send button run only when the send call succeeds.
        API.get<AuthService>()
            .sendCode(phone)
            .asResult(this) {
                toast("短信已发送至 +86 $phone")
                countdownCode(findViewById(R.id.btn_send))
            }
    }

    /**
     * 登录
     */
    private fun login(
        mobile: String,
        smsCode: String
    ) {
        // On a failed response the code is cleared and the keyboard reopened so the user can
        // retype. Clearing fires the code watcher with an empty field, which restores the default
        // typeface and does not call login.
        API.get<AuthService>().loginByPhone(mobile, smsCode)
            .asResponse(this) {
                if (it.isSuccessful) {
                    toast("登录成功")
                    Router.of("main").go(this@LoginByPhoneActivity)
                    SoftInput.hide(findViewById<EditText>(R.id.edt_code))
                    finish()
                } else {
                    findViewById<EditText>(R.id.edt_code).text?.clear()
                    SoftInput.show(findViewById<EditText>(R.id.edt_code))
                }
            }
    }

    /**
     * 发送验证码状态
     */
    private fun sendStatus(
        send: TextView,
        enable: Boolean
    ) {
        // Pairs the enabled state with a colour: textWhite when the code can be sent, textHint
        // when not.
        send.isEnabled = enable
        if (enable) {
            send.setTextColor(ResourcesCompat.getColor(resources, me.dradalin.framework.R.color.textWhite, theme))
        } else {
            send.setTextColor(ResourcesCompat.getColor(resources, me.dradalin.framework.R.color.textHint, theme))
        }
    }
}
