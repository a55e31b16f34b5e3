/*
 * Lets the user submit a real name and shows whether the account is already identified. onSetupUI
 * wires the toolbar, the text watcher that gates the submit button and the submit click, then
 * requests the current status. Submitting sends the entered name through UserApi and closes the
 * screen on success. onResume re-reads the identified flag from UserData each time the screen
 * comes to the front.
 */
package com.lanbetec.rensheng.modules.user.ui.user

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.api.UserApi
import com.lanbetec.rensheng.modules.user.databinding.ActivityRealNameBinding
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_real_name.*
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.event.RefreshMenuEvent
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.setupToolbar
import me.dradalin.framework.network.ApiClient
import me.dradalin.framework.ui.databinding.BindingActivity

class RealNameActivity : BindingActivity<ActivityRealNameBinding>(R.layout.activity_real_name) {
    /**
     * Requests realNameInfo and, on success, sets the binding's verified flag from the cached
     * UserData user info, so the layout follows isIdentified.
     */
    private fun loadRealNameStatus() {
        ApiClient.create(null, UserApi::class.java).realNameInfo()
            .request(this) {
                binding.verified = UserData.userInfo.value.isIdentified
            }
    }

    private fun submitRealName() {
        // Reads the name straight from the text field; the watcher below disables the button
        // whenever this field is empty.
        val realName = edt_nickname.stringValue()
        ApiClient.create(null, UserApi::class.java).submitRealName(realName)
            .request(this) {
                Toast.makeText(this@RealNameActivity, "提交成功", Toast.LENGTH_SHORT).show()
                finish()
            }
    }

    override fun onResume() {
        super.onResume()
        binding.verified = UserData.userInfo.value.isIdentified
        // RefreshMenuEvent is posted only when the user is identified, so observers of that
        // LiveBus channel react only once verification has happened.
        if (UserData.userInfo.value.isIdentified) {
            LiveBus.channel(RefreshMenuEvent::class.java).postValue(RefreshMenuEvent())
        }
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        toolbar.setupToolbar(this)
        // The submit button is only usable while a name is entered
        edt_nickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                btn.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        btn.click {
            submitRealName()
        }

        loadRealNameStatus()
    }
}
