/*
 * Edits the user's WeChat and QQ contact details. Setup attaches watchers to both fields, loads
 * the stored values from the server into them, and binds the save button. A tap on save sends both
 * values, and the screen finishes only when the save succeeds. Any change to either field enables
 * save, including the text set by the load.
 */
package com.lanbetec.rensheng.modules.user.ui.user

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.api.UserApi
import com.lanbetec.rensheng.modules.user.data.ContactInfo
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar
import ezy.ui.widget.ClearableEditText
import kotlinx.android.synthetic.main.activity_edit_contact.*
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.bind
import me.dradalin.framework.network.client.ApiClient
import me.dradalin.framework.ui.ArchActivity

class EditContactActivity : ArchActivity(R.layout.activity_edit_contact) {
    private var contactInfo = ContactInfo()

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        findViewById<CenteredTitleBar>(R.id.toolbar).bind(this)

        // 微信输入框
        findViewById<ClearableEditText>(R.id.edt_wx).addTextChangedListener(WxWatcher(this))
        // QQ输入框
        findViewById<ClearableEditText>(R.id.edt_qq).addTextChangedListener(QqWatcher(this))

        findViewById<ClearableEditText>(R.id.edt_wx).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        findViewById<ClearableEditText>(R.id.edt_qq).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

        // 加载联系方式
        loadContact()

        // 保存联系方式
        findViewById<TextView>(R.id.btn_save).click {
            // A null field value becomes "", so both values are always sent, and an empty field is
            // sent as an empty string.
            saveContact(edt_wx.stringValue() ?: "", edt_qq.stringValue() ?: "")
        }
    }

    class WxWatcher(private val activity: EditContactActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Only ever turns save on; nothing in this screen turns it off again, even when both
            // fields are cleared.
            activity.btn_save.isEnabled = true
        }
    }

    class QqWatcher(private val activity: EditContactActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            activity.btn_save.isEnabled = true
        }
    }

    /**
     * 加载联系方式
     */
    private fun loadContact() {
        // setText on each field runs its watcher, so a successful load alone enables save, even if
        // the user has changed nothing.
        ApiClient.create(null, UserApi::class.java).getContact().request(this) {
            contactInfo = it
            edt_wx.setText(it.wechat)
            edt_qq.setText(it.qq)
        }
    }

    /**
     * 保存联系方式
     */
    private fun saveContact(wx: String, qq: String) {
        ApiClient.create(null, UserApi::class.java).saveContact(wx, qq).request(this) {
            // On failure nothing here runs, so the screen stays open with the entered values kept.
            finish()
        }
    }
}
