/*
 * Loads the session token from the private preferences key "session.token" (null if unset) into
 * UserData, then attaches forever-observers to the token and to the user.
 */
package com.lanbetec.rensheng.init

import android.app.Application
import android.content.Context
import ezy.arch.initiator.Initiator
import me.dradalin.framework.UserData

/**
 * 会话初始化
 */
class SessionInit : Initiator {

    override fun init(app: Application) {
        val sp = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        UserData.sessionToken.value = sp.getString("session.token", null)
        UserData.sessionToken.observeForever(SessionTokenObserver(sp))
        UserData.user.observeForever(SessionUserObserver(app))
    }
}
