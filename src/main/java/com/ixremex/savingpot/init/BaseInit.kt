package com.ixremex.savingpot.init

import android.app.Application
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import ezy.arch.initiator.Initializer
import me.dradalin.framework.Config
import me.dradalin.framework.Env

/**
 * Sets up activity tracking, logging and shared state, in that order.
 */
class BaseInit : Initializer {
    override fun init(app: Application) {
        Env.init(app)

        XLog.init(LogConfiguration.Builder().tag("ezy.rensheng").build())

        // Publishes the H5 host under the "h5host" key; app/init replaces it.
        Config.putAll(mapOf("h5host" to "https://web.portal.example/"))
    }
}
