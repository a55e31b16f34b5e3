package com.lanbetec.rensheng.init

import android.app.Application
import android.content.Intent
import ezy.arch.initiator.Initiator
import ezy.arch.router.Interceptor
import ezy.arch.router.Request
import ezy.arch.router.Router
import logging.support.core.Logger
import me.dradalin.framework.UserData

/**
 * 路由初始化
 */
class RouterInit : Initiator {

    override fun init(app: Application) {
        Router.hosts("app", "main", "game", "user", "company")
        Router.schemes("rensheng")
        Router.register("login", LoginInterceptor())
        Router.addInterceptor(WebInterceptor())
    }

    class LoginInterceptor : Interceptor {
        override fun intercept(request: Request): Boolean {
            Logger.d("route = ${request.uri}")
            // When logged out, login opens in place of the requested route, and that request's
            // extras go with it.
            if (!UserData.isLoggedIn()) {
                Router.route("login").apply {
                    // NEW_TASK lets this start from a non-Activity context; CLEAR_TOP reuses an
                    // existing login screen.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addExtras(request.extras)
                }
                return true
            }
            // Returns true only when it redirected to login.
            return false
        }
    }

    /**
     * The web route name defaults to "web".
     */
    class WebInterceptor(private val web: String = "web") : Interceptor {
        override fun intercept(request: Request): Boolean {
            val uri = request.uri.toString()
            if (uri.startsWith("http://") or uri.startsWith("https://")) {
                Router.route(web).apply {
                    addArgs(WebPageArgs(uri))
                    addExtras(request.extras)
                }
                return true
            }
            return false
        }
    }
}
