/*
 * Shows the main login screen and signs the user in through WeChat authorization, with links to
 * phone login and the protocol and privacy pages. A tap on the login button calls login, which
 * passes the SDK's credential to the auth service. Once that call succeeds, it opens the main
 * route and closes this screen.
 */
package com.ixremex.savingpot.modules.main.ui.login

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.ixremex.savingpot.modules.main.R
import com.ixremex.savingpot.modules.main.api.AuthService
import com.elvishew.xlog.XLog
import ezy.arch.router.Router
import ezy.sdk3rd.social.AuthorizeSDK
import ezy.sdk3rd.social.sdk.OnSucceed
import ezy.ui.background.ShadowedTextView
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.view.route
import me.dradalin.framework.extenstion.view.routeForH5
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.TTAd

class LoginActivity : ArchActivity(R.layout.activity_login) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            dark(true)
            translucent()
        }
        findViewById<ImageView>(R.id.iv_protocol).isSelected = true
        findViewById<ImageView>(R.id.iv_protocol).click {
            if (findViewById<ImageView>(R.id.iv_protocol).isSelected)
                finish()
        }
        findViewById<ShadowedTextView>(R.id.btn_login).click(2000) {
            login()
        }
        findViewById<TextView>(R.id.txt_other_login).route("login/phone")
        findViewById<TextView>(R.id.txt_protocol).routeForH5("pages/protocol.html")
        findViewById<TextView>(R.id.txt_privacy).routeForH5("pages/privacy.html")
        TTAd.requestPermission(this)
    }

    private fun login() {
        AuthorizeSDK.authorize(this, "weixin", OnSucceed<String> {
            XLog.e("credential ==>$it ")
            // Only credentials prefixed with "code|" are exchanged: "code|abc" becomes "abc" and
            // is sent as a "wechat" login, and any other credential is dropped without feedback.
            if (it.startsWith("code|")) {
                API.get<AuthService>()
                    .login3rd("wechat", it.substring("code|".length))
                    .asResult(this, true) {
                        // CLEAR_TOP lets a main screen already in the back stack be reused rather
                        // than stacked above this one.
                        Router.of("main").flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).go(this)
                        finish()
                    }
            }
        })
    }

}
