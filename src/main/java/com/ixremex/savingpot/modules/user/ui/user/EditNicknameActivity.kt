/*
 * Lets the user change their nickname, prefilled from UserData, and saves it through UserService.
 * A watcher on the input colours and enables the submit button only while the field has text, and
 * save checks the length before sending. On success the shared UserData is updated with the
 * nickname from the response and the activity closes.
 */
package com.ixremex.savingpot.modules.user.ui.user

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.UserService

import ezy.handy.extension.toast
import ezy.handy.utility.SoftInput
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar

import kotlinx.android.synthetic.main.activity_edit_nickname.*

import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.view.enable
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity

class EditNicknameActivity : ArchActivity(R.layout.activity_edit_nickname) {
    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        findViewById<CenteredTitleBar>(R.id.toolbar).apply {
            navigationAsBackButton(this@EditNicknameActivity)
        }
        edt_nickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.isEmpty()) {
                    btn_submit.setTextColor(resources.getColor(R.color.textTertiary))
                }else{
                    btn_submit.setTextColor(resources.getColor(R.color.colorAccent))
                }

                // Enabling follows the same emptiness test as the colour, so an empty field shows
                // the tertiary colour and cannot be tapped.
                btn_submit.enable(editable.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Starts disabled. The watcher is already registered when the append below runs, so a
        // non-empty stored nickname enables the button again.
        btn_submit.enable(false)
        btn_submit.click { save() }

        edt_nickname.text?.append(UserData.value.nickname)
        // Puts the cursor after the prefilled nickname.
        edt_nickname.setSelection(edt_nickname.editableText.length)
    }

    private fun save() {
        val str = edt_nickname.stringValue()
        if (TextUtils.isEmpty(str)){
            toast("昵称不能为空")
            return
        }
        // Empty input already returned above, so this check separates names of 1 to 10 characters
        // from longer ones. For example, an 11-character name skips the request and falls through
        // to the final toast.
        if (str.length in 1..10) {
            API.get(null, UserService::class.java)
                .nickname(str)
                .asResult(this) {
                    toast("修改成功")
                    SoftInput.hide(edt_nickname)
                    // Publishes the nickname from the data field of the response, not the local
                    // text, and copies the rest of the current user.
                    UserData.postValue(
                        UserData.value.copy(
                            nickname = (it.data)
                        )
                    )
                    finish()
                }
          return
        }

        toast("输入1-10个字符昵称")
    }
}
