/*
 * Shows and edits the user's WeChat and QQ contact fields, loading the current values from
 * UserService and sending changes when the user leaves. onSetupUI styles the screen and adds
 * watchers that switch each field between the default typeface and a bold DIN asset font,
 * depending on whether the field is empty. It then calls contactInfo, which fills the fields and
 * stores the response in data. onBackPressed compares the fields against data to decide whether
 * contactEdit must run before the activity finishes.
 */
package com.ixremex.savingpot.modules.user.ui.user

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher

import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.UserService
import com.ixremex.savingpot.modules.user.data.ContactInfo

import ezy.handy.extension.toast
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar

import kotlinx.android.synthetic.main.activity_edit_contact.*

import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity

class EditContactActivity : ArchActivity(R.layout.activity_edit_contact) {

    /**
     * Baseline for the unchanged check in onBackPressed. It holds a default ContactInfo until the
     * response from contactInfo replaces it, so leaving before the load finishes compares the
     * fields against those defaults.
     */
    private var data: ContactInfo? = ContactInfo()

    /**
     * 初始化UI&数据
     */
    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        findViewById<CenteredTitleBar>(R.id.toolbar).apply {
            navigationAsBackButton(this@EditContactActivity)
        }
        // Empty text reverts the field to the default typeface, and any text loads the bold font
        // from assets. The QQ field below follows the same rule.
        edt_wx.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.isEmpty()) {
                    edt_wx.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                    edt_wx.typeface = Typeface.createFromAsset(assets, "fonts/din_bold.otf")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        edt_qq.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.isEmpty()) {
                    edt_qq.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                    edt_qq.typeface = Typeface.createFromAsset(assets, "fonts/din_bold.otf")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Sets the starting typeface for the still-empty fields, because the watchers only run
        // once the text changes.
        edt_wx.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        edt_qq.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        contactInfo()
    }

    /**
     * 联系方式信息
     */
    private fun contactInfo() {
        API.get(null, UserService::class.java)
                .contactInfo()
                .asResult(this) {
                    // append adds to whatever is already in the field and fires the watcher, which
                    // also switches to the bold font. A value that is null or empty leaves its
                    // field untouched.
                    if (!it.wx.isNullOrEmpty()) {
                        edt_wx.text?.append(it.wx)
                        edt_wx.typeface =
                                Typeface.createFromAsset(assets, "fonts/din_bold.otf")
                    }
                    if (!it.qq.isNullOrEmpty()) {
                        edt_qq.text?.append(it.qq)
                        edt_qq.typeface =
                                Typeface.createFromAsset(assets, "fonts/din_bold.otf")
                    }
                    // Kept so that onBackPressed can tell whether the user changed anything after
                    // the load.
                    data = it
                }
    }

    // Submits the contact details on leaving, unless both fields are unchanged
    override fun onBackPressed() {
        if (edt_wx.stringValue() == data?.wx && edt_qq.stringValue() == data?.qq) {
            finish()
            return
        }
        // Reached when either field differs from the loaded values, and both values are sent even
        // if only one changed.
        contactEdit(edt_wx.stringValue(), edt_qq.stringValue())
        finish()
    }

    /**
     * 编辑联系方式
     * @param wx 微信
     * @param qq qq
     */
    private fun contactEdit(wx: String, qq: String) {
        API.get(null, UserService::class.java)
                .contactEdit(wx, qq)
                .asResult(this) {
                    // Shows the editStatus of the response as text.
                    toast("${it.editStatus}")
                }
    }
}
