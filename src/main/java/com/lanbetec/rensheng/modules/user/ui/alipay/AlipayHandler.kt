/*
 * Routes an identified user straight to the Alipay info page, and starts Alipay authorization for
 * anyone else.
 */
package com.lanbetec.rensheng.modules.user.ui.alipay

import ezy.arch.router.RouteHandler
import ezy.arch.router.RouteRequest
import ezy.arch.router.Router
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.requireActivity
import org.koin.core.KoinComponent

class AlipayHandler : RouteHandler, KoinComponent {

    override fun handle(request: RouteRequest) {
        if (UserData.value.isIdentified) {
            Router.build("user/alipay/info").navigate(request.context)
            return
        }
        // If requireActivity gives null, nothing happens.
        request.context.requireActivity()?.let {
            AliAuth.start(it)
        }
    }
}
