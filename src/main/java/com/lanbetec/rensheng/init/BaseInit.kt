package com.lanbetec.rensheng.init

import android.app.Application
import base.support.core.CrashReport
import base.support.core.error.ErrorHandlers
import ezy.arch.initiator.Initiator
import logging.support.core.Logger
import logging.support.core.config.LogConfigBuilder
import me.dradalin.framework.ActivityStack
import me.dradalin.framework.ShareState
import me.dradalin.framework.network.ApiClient

/**
 * Sets up activity tracking, logging, crash reporting, the global error handler, shared state and
 * the API client, in that order.
 */
class BaseInit : Initiator {
    override fun init(app: Application) {
        ActivityStack.init(app)

        Logger.init(LogConfigBuilder().apply {
            tag("ezy.rensheng")
            formatter(com.elvishew.xlog.formatter.a.b_2())
            formatter(com.elvishew.xlog.formatter.b.a.a_2())
        }.build())

        CrashReport.init(app)
        ErrorHandlers.setHandler(GlobalErrorHandler())
        // Publishes the H5 host under the "h5host" key before the API client is set up.
        ShareState.set(mapOf("h5host" to "https://web.portal.example/"))
        ApiClient.init(NetworkInterceptorSetup(app))
    }
}
