/*
 * Shows a contact privacy value fetched from UserApi and links its row to the user/edit/contact
 * route. Setup styles the status bar and toolbar, wires the route and loads the value; both
 * requests write their response text into btn_contact.
 */
package com.lanbetec.rensheng.modules.user.ui.user

import android.graphics.Color
import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.api.UserApi
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_user_privacy.*
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.route
import me.dradalin.framework.extenstion.view.setupToolbar
import me.dradalin.framework.network.ApiClient
import me.dradalin.framework.ui.ArchActivity

class UserPrivacyActivity : ArchActivity(R.layout.activity_user_privacy) {
    private fun loadPrivacyPolicy() {
        ApiClient.create(null, UserApi::class.java).privacySettings()
            .request(this) {
                btn_contact.text = it
            }
    }

    /**
     * Sends one key/value setting and shows the returned text in btn_contact, the same field that
     * the initial load fills.
     */
    private fun updateContact(key: String, value: String) {
        ApiClient.create(null, UserApi::class.java).updatePrivacySetting(key, value)
            .request(this) {
                btn_contact.text = it
            }
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        toolbar.setupToolbar(this)
        btn_contact.route("user/edit/contact")
        loadPrivacyPolicy()
    }
}
