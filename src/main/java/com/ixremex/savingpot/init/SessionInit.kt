/*
 * Loads the saved session token from the app's private SharedPreferences into UserData at startup,
 * then observes it so every later change is written back. Authorization changes also drive the
 * session: true refreshes user data; false clears it and routes to the login screen.
 */
package com.ixremex.savingpot.init

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import ezy.arch.initiator.Initializer
import ezy.arch.router.Router
import me.dradalin.framework.UserData

/**
 * 用户登录信息持久化
 *
 */
class SessionInit : Initializer {
    override fun init(app: Application) {
        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

        UserData.token.value = prefs.getString("session.token", null)
        UserData.token.observeForever {
            // edit() applies asynchronously by default; a null token makes putString remove the
            // key instead of storing a value.
            prefs.edit { putString("session.token", it) }
        }

        UserData.isAuthorized.observeForever {
            if (it) UserData.refresh() else {
                UserData.reset()
                // FLAG_ACTIVITY_NEW_TASK is needed because the route starts from the Application
                // context, not from an activity.
                Router.of("login")
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .go(app)
            }
        }
    }
}
