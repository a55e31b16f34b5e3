package com.lanbetec.rensheng.modules.user.ui.user

import android.annotation.SuppressLint
import android.content.Intent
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
import com.lanbetec.rensheng.modules.user.databinding.ActivityEditPhoneBinding
import ezy.handy.utility.KeyboardUtil
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar
import kotlinx.android.synthetic.main.activity_edit_phone.*
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.applyTypeface
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.bind
import me.dradalin.framework.network.client.ApiClient
import me.dradalin.framework.ui.databinding.BindingActivity

@SuppressLint("CheckResult")
class EditPhoneActivity : BindingActivity<ActivityEditPhoneBinding>(R.layout.activity_edit_phone) {

    private var phone = ""

    override fun onSetupUI() {
        SystemUI.statusBar(this)
            .color(Color.WHITE)
            .dark(true)

        findViewById<CenteredTitleBar>(R.id.toolbar).bind(this)
        // This only displays the stored phone; the send call below takes no number.
        binding.phone = UserData.user.value.phone

        // 发送验证码按钮
        findViewById<TextView>(R.id.btn_send).click { sendCurrentPhoneCode() }
        // 验证码输入框
        findViewById<EditText>(R.id.edt_code).addTextChangedListener(PhoneCodeWatcher(this))

        // 控制发送验证码按钮
        setButtonEnabled(btn_send, true)

        findViewById<EditText>(R.id.edt_code).applyTypeface("请输入验证码", 16)
        findViewById<EditText>(R.id.edt_code).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    class PhoneCodeWatcher(private val activity: EditPhoneActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * This fires on each edit, and verification starts as soon as the code has 4 characters.
         */
        override fun afterTextChanged(s: Editable?) {
            if (activity.isCodeValid()) {
                activity.verifyCode(activity.edt_code.stringValue() ?: "")
            }
        }
    }

    /**
     * Nothing in this class disables the send button, so it stays enabled with white text.
     */
    private fun setButtonEnabled(btn: TextView, enabled: Boolean) {
        btn.isEnabled = enabled
        if( enabled ) {
            btn.setTextColor(ResourcesCompat.getColor(resources, me.dradalin.framework.R.color.textWhite, theme))
        } else {
            btn.setTextColor(ResourcesCompat.getColor(resources, me.dradalin.framework.R.color.textHint, theme))
        }
    }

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

    private fun verifyCode(code: String) {
        // Clearing on error keeps the watcher from sending the same code again.
        ApiClient.create(null, UserApi::class.java).verifyPhone(code).request(this, onError = {
            edt_code.setText("")
        }) {
            // No "credential" extra is passed, so BindPhoneActivity takes its empty-credential
            // path: code type 1 and changePhone.
            startActivityForResult(Intent(this@EditPhoneActivity, BindPhoneActivity::class.java), 10000)
        }
    }

    private fun sendCurrentPhoneCode() {
        ApiClient.create(null, SmsApi::class.java).sendToCurrent(2).request(this) {
            phone = UserData.user.value.phone
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // BindPhoneActivity sets result 10000 after a successful change, so both screens close
        // together. Back or any other result leaves this screen open.
        if( requestCode == 10000 && resultCode == 10000 ) {
            finish()
        }
    }

    override fun onDestroy() {
        KeyboardUtil.shutdown(window.decorView)
        super.onDestroy()
    }
}
