/*
 * Lets the user set two visibility flags, inviter and invitee, and opens contact editing. On setup
 * it loads both flags from the server into two switches. Each toggle the user makes sends both
 * flags as "1" or "0" strings, reading the other switch's current state, and toasts the returned
 * edit status.
 */
package com.ixremex.savingpot.modules.user.ui.user

import android.graphics.Color
import android.widget.Switch
import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.UserService
import ezy.handy.extension.toast
import ezy.ui.widget.CenteredTitleBar
import ezy.ui.widget.ThreeTextView
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.extenstion.view.route
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity

class UserPrivacyActivity : ArchActivity(R.layout.activity_user_privacy) {
    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        findViewById<CenteredTitleBar>(R.id.toolbar).navigationAsBackButton(this)
        findViewById<ThreeTextView>(R.id.btn_contact).route("user/edit/contact")
        // Fetches the stored flags; the switches keep their layout state until the response
        // arrives.
        contactInfo()

        findViewById<Switch>(R.id.switch_inviter).setOnCheckedChangeListener { buttonView, isChecked ->
            if (findViewById<Switch>(R.id.switch_inviter).isPressed) {
                buttonView.isChecked = isChecked
                val inviter = if (isChecked) 1 else 0
                val invitee = if (findViewById<Switch>(R.id.switch_invitee).isChecked) 1 else 0
                // For example, turning inviter on while invitee is off sends ("1", "0").
                privacyEdit("$inviter", "$invitee")
            }
        }
        findViewById<Switch>(R.id.switch_invitee).setOnCheckedChangeListener { buttonView, isChecked ->
            if (findViewById<Switch>(R.id.switch_invitee).isPressed) {
                buttonView.isChecked = isChecked
                val inviter = if (findViewById<Switch>(R.id.switch_inviter).isChecked) 1 else 0
                val invitee = if (isChecked) 1 else 0
                privacyEdit("$inviter", "$invitee")
            }
        }
    }

    private fun contactInfo() {
        API.get(null, UserService::class.java).contactInfo().asResult(this) {
            // Only the value 1 turns a switch on; any other value leaves it off.
            findViewById<Switch>(R.id.switch_inviter).isChecked = it.isInviterVisible == 1
            findViewById<Switch>(R.id.switch_invitee).isChecked = it.isInviteeVisible == 1
        }
    }

    private fun privacyEdit(inviter: String, invitee: String) {
        API.get(null, UserService::class.java).privacyEdit(inviter, invitee).asResult(this) {
            toast("" + it.editStatus)
        }
    }
}
