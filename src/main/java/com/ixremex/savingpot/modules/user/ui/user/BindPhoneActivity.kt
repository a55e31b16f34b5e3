/*
 * Lets the user bind a phone number, or change to a new one when a non-empty "credential" extra is
 * passed, by verifying it with an SMS code. The phone field's watcher enables the send button once
 * the number is valid. The send button requests a code for the bind or modify scene. The code
 * field's watcher submits automatically once both fields are valid. On success the returned token
 * goes to UserData, user data is refreshed and the screen closes. The credential field is the
 * shared state that decides which path every step takes.
 */
package com.ixremex.savingpot.modules.user.ui.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.SCENE_BIND_PHONE
import com.ixremex.savingpot.modules.user.api.SCENE_MODIFY_PHONE
import com.ixremex.savingpot.modules.user.api.SmsService
import com.ixremex.savingpot.modules.user.api.UserService
import com.elvishew.xlog.XLog
import ezy.handy.extension.dialog
import ezy.handy.extension.toast
import ezy.handy.utility.SoftInput
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_bind_phone.*
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.data.SimpleData
import me.dradalin.framework.extenstion.DefaultOnFailure
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.countdownCode
import me.dradalin.framework.extenstion.setHint
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity

/**
 *  绑定手机号码页面
 */
@SuppressLint("CheckResult")
class BindPhoneActivity : ArchActivity(R.layout.activity_bind_phone) {


    /**
     * An empty value means bind mode; a non-empty value means modify mode and is also sent with
     * the SMS request for the new number.
     */
    private var credential = ""

    override fun onSetupUI() {

        // 沉浸式状态栏
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        toolbar.navigationAsBackButton(this)

        //edt_phone 输入框
        edt_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // The bundled bold font is used only while there is text, so the hint stays in the
                // default typeface.
                edt_phone.typeface = if (s.isEmpty()) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.createFromAsset(assets, "fonts/din_bold.otf")
                // Re-checked on every edit, so the send button is enabled only while the field
                // holds exactly 11 characters; deleting one digit from an 11-digit number disables
                // it again.
                sendStatus(btn_send, verify())

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // btn_send
        btn_send.click {

            // Chooses the SMS scene by mode; the keyboard then moves to the code field in both
            // cases.
            if (credential.isEmpty()) {
                requestSendCode(edt_phone.stringValue())
            } else {
                requestSendCodeForNewPhone(edt_phone.stringValue())
            }

            // 键盘
            SoftInput.show(edt_code)

        }

        edt_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                edt_code.typeface = if (s.isEmpty()) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.createFromAsset(assets, "fonts/din_bold.otf")

                // There is no submit button: the request fires as soon as the code reaches exactly
                // 4 characters while the phone is valid. Typing a fifth character does not
                // resubmit, because the length check fails.
                if (verifyCode() && verify()) {
                    if (credential.isEmpty()) {
                        bindPhone(edt_phone.stringValue(), edt_code.stringValue())
                    } else {
                        modifyPhone(edt_phone.stringValue(), edt_code.stringValue())
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Read after the watchers are attached, which works because they only read credential when
        // a text event fires. A missing extra gives "", which means bind mode.
        credential = intent.getStringExtra("credential") ?: ""
        XLog.e("跳转去绑定手机号码")

        edt_phone.setHint("请输入手机号", 16)
        edt_code.setHint("请输入验证码", 16)
        // Both fields start empty, so they start in the default typeface, matching what the
        // watchers would pick.
        edt_phone.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        edt_code.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

    }


    /**
     * 验证手机号码
     */
    private fun verify() = edt_phone.stringValue().run { isNotBlank() && length == 11 }

    /**
     * 验证验证码
     */
    private fun verifyCode() = edt_code.stringValue().run { isNotBlank() && length == 4 }

    /**
     * 请求发送验证码
     */
    private fun requestSendCode(phone: String) {

        API.get<SmsService>()
                .send(phone, SCENE_BIND_PHONE)
                .asResult(this@BindPhoneActivity) {

                    // The countdown on btn_send starts only after the server accepts the send
                    // request.
                    toast("短信已发送至 +86 $phone")
                    //发送倒计时
                    countdownCode(btn_send)
                }
    }


    /**
     * 绑定手机号码
     */
    private fun bindPhone(phone: String, code: String) {

        API.get<UserService>()
                .phoneBind(phone, code)
                .asResult<SimpleData<String>>(this@BindPhoneActivity, onFailure = object : DefaultOnFailure() {

                    // After the default failure handling, the code is cleared for re-entry. The
                    // clear fires afterTextChanged with empty text, which cannot resubmit because
                    // verifyCode fails.
                    override fun onError(error: ResponseError?) {
                        super.onError(error)
                        edt_code.text?.clear()
                        edt_code.requestFocus()
                    }
                }) {
                    toast("绑定成功")
                    // The bind response carries the new session token; the user info is then
                    // reloaded, so the bound phone shows.
                    UserData.token.postValue(it.data)
                    UserData.refresh()
                    // The keyboard is hidden before finishing so it does not stay over the
                    // previous screen.
                    SoftInput.hide(edt_code)
                    finish()
                }
    }


    /**
     * 请求发送验证码
     */
    private fun requestSendCodeForNewPhone(phone: String) {

        API.get<SmsService>()
                .send(phone, SCENE_MODIFY_PHONE, credential)
                .asResult(this@BindPhoneActivity) {

                    toast("短信已发送至 +86 $phone")
                    //发送倒计时
                    countdownCode(btn_send)
                }
    }


    /**
     * 换绑手机号码
     */
    private fun modifyPhone(phone: String, code: String) {

        API.get<UserService>()
                .phoneModify(phone, code)
                .asResult<SimpleData<String>>(this@BindPhoneActivity, onFailure = object : DefaultOnFailure() {

                    override fun onError(error: ResponseError?) {
                        super.onError(error)
                        edt_code.text?.clear()
                        // On failure in modify mode, the keyboard is reopened on the cleared code
                        // field rather than only focusing it.
                        SoftInput.show(edt_code)
                    }
                }) {
                    toast("更换手机号成功")
                    UserData.token.postValue(it.data)
                    UserData.refresh()
                    SoftInput.hide(edt_code)
                    // The same result code 10000 is also set when the user abandons the change
                    // from the back dialog, so the caller cannot tell the two apart by the code
                    // alone.
                    setResult(10000)
                    finish()
                }
    }

    /**
     * 按钮状态
     */
    private fun sendStatus(send: TextView, enable: Boolean) {
        // The enabled state and the text colour change together: white when enabled, the hint
        // colour when disabled.
        send.isEnabled = enable
        if (enable) {
            send.setTextColor(ResourcesCompat.getColor(resources, me.dradalin.framework.R.color.textWhite, theme))
        } else {
            send.setTextColor(ResourcesCompat.getColor(resources, me.dradalin.framework.R.color.textHint, theme))
        }

    }


    override fun onBackPressed() {
        // Only in modify mode does back ask for confirmation. Confirming hides the keyboard, sets
        // 10000 and finishes; cancelling just closes the dialog. In bind mode back behaves
        // normally.
        if (credential.isNotEmpty()) {
            dialog("放弃更换手机号?", null, 0)
                    .setPositiveButton("确定") { _, _ ->
                        SoftInput.hide(window.decorView)
                        setResult(10000)
                        finish()
                    }
                    .setNegativeButton("取消", null)
                    .show()
        } else {
            super.onBackPressed()
        }
    }


}
