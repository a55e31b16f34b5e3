/*
 * Edits the nickname. The field is filled with the stored nickname, and the submit button is
 * enabled only while the field has text. A submit sends the value to the server and closes the
 * screen on success.
 */
package com.lanbetec.rensheng.modules.user.ui.user

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.api.UserApi
import ezy.handy.extension.showToast
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar
import ezy.ui.widget.ClearableEditText
import kotlinx.android.synthetic.main.activity_edit_nickname.*
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.bind
import me.dradalin.framework.extenstion.view.enabled
import me.dradalin.framework.network.client.ApiClient
import me.dradalin.framework.ui.ArchActivity

class EditNicknameActivity : ArchActivity(R.layout.activity_edit_nickname) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        findViewById<CenteredTitleBar>(R.id.toolbar).bind(this)

        // 昵称输入
        findViewById<ClearableEditText>(R.id.edt_nickname).addTextChangedListener(NicknameWatcher(this))
        // 提交按钮
        findViewById<TextView>(R.id.btn_submit).enabled(false)
        // 提交按钮点击事件处理
        findViewById<TextView>(R.id.btn_submit).click { submitNickname() }
        // Appended after the watcher is attached and the button is disabled, so a non-empty stored
        // nickname fires the watcher and enables submit again; an empty one leaves it disabled.
        findViewById<ClearableEditText>(R.id.edt_nickname).text?.append(UserData.user.value.nickname)
        // Puts the cursor after the filled-in text.
        findViewById<ClearableEditText>(R.id.edt_nickname).setSelection(findViewById<ClearableEditText>(R.id.edt_nickname).editableText.length)
    }

    class NicknameWatcher(private val activity: EditNicknameActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Tests raw text, so a nickname of only spaces still enables the button.
            activity.btn_submit.enabled(!s.isNullOrEmpty())
        }
    }

    /**
     * 提交昵称
     */
    private fun submitNickname() {
        val nickname = edt_nickname.stringValue()
        // TextUtils.isEmpty also catches a null stringValue; whitespace-only names get past this
        // check.
        if( TextUtils.isEmpty(nickname) ) {
            showToast("昵称不能为空")
            return
        }

        ApiClient.create(null, UserApi::class.java).updateNickname(nickname).request(this) {
            // Finishes only on success; on failure the typed nickname stays in the field.
            finish()
        }
    }
}
