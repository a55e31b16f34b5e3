/*
 * Asks the user to grant an authorization for the app id passed in the intent and hands the
 * outcome back to the caller. A user who is not logged in is sent to login, with a redirect back
 * here posted first. Agree calls the authorize endpoint and returns the server's code and data.
 * Close, refuse and back return code 2 with no data. The result is RESULT_OK in every case, so
 * callers tell outcomes apart by the "code" extra.
 */
package com.lanbetec.rensheng.modules.main.ui

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.lanbetec.rensheng.modules.main.R
import ezy.arch.router.Router
import ezy.ui.background.ShadowedTextView
import ezy.ui.extension.click
import me.dradalin.framework.UserData
import me.dradalin.framework.config.Config
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.network.client.ApiClient
import me.dradalin.framework.ui.ArchActivity
import com.lanbetec.rensheng.modules.main.api.AdService

class AuthActivity : ArchActivity(R.layout.activity_auth) {

    var appId: String = ""
        private set

    override fun onSetupUI() {

        appId = intent.getStringExtra("appId") ?: ""

        if (!UserData.isLoggedIn) {
            Config.loginRedirect.postValue("fengqun/auth")
            Router.build("login").navigate(this)
        }

        findViewById<ImageView>(R.id.btn_close).click {
            onBackPressed()
        }

        findViewById<ShadowedTextView>(R.id.btn_agree).click {
            requestAuth(appId)
        }

        findViewById<ShadowedTextView>(R.id.btn_refused).click {
            onBackPressed()
        }

        UserData.observe(this) {

        }

    }

    override fun onBackPressed() {
        setResultAndFinish(2, "")
        finish()
    }

    private fun setResultAndFinish(code: Int, data: String) {
        val intent = Intent()
        intent.putExtra("code", code)
        // An empty string means no data, so the "data" extra is left out.
        if (data.isNotEmpty()) {
            intent.putExtra("data", data)
        }
        intent.putExtra("extra", "extra")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun requestAuth(appId: String) {
        val service = ApiClient.create(null, AdService::class.java)
        service.authorize(appId).request(this) {
            onSuccess { result ->
                setResultAndFinish(result.code, result.data ?: "")
            }
        }
    }
}
