/*
 * Configures the app router at startup. It sets the accepted hosts and the "rensheng" scheme, a
 * "login" interceptor that sends unauthorized users to the login route, and a global interceptor
 * that turns web links into the web route. Each interceptor returns true after starting its own
 * route, and false when it leaves the request untouched.
 */
package com.ixremex.savingpot.init

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.elvishew.xlog.XLog
import ezy.arch.initiator.Initializer
import ezy.arch.router.Interceptor
import ezy.arch.router.Request
import ezy.arch.router.Router
import me.dradalin.framework.UserData

/**
 * 路由初始化
 */
class RouterInit : Initializer {

    override fun init(app: Application) {
        Router.hosts("app", "main", "game", "user", "company")
        Router.schemes("rensheng")
        Router.register("login", LoginInterceptor())
        Router.addInterceptor(WebInterceptor())
    }

    class LoginInterceptor : Interceptor {
        override fun intercept(request: Request): Boolean {
            XLog.d("route = ${request.uri}")
            if (!UserData.isAuthorized()) {
                // NEW_TASK lets the start succeed from a non-Activity context, and CLEAR_TOP
                // reuses an existing login screen. The original extras are forwarded, or an empty
                // Bundle when there are none.
                Router.of("login")
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .extras(request.extras ?: Bundle())
                    .go(request.context)
                return true
            }
            return false
        }
    }

    /**
     * The web route name defaults to "web"; the page address goes in its "url" extra.
     */
    class WebInterceptor(private val web: String = "web") : Interceptor {
        override fun intercept(request: Request): Boolean {
            val uri = request.uri.toString()
            if (uri.startsWith("http://") or uri.startsWith("https://")) {
                Router.of(web)
                    .extras(bundleOf("url" to uri).apply { request.extras?.let { putAll(it) } })
                    .go(request.context)
                return true
            }
            return false
        }
    }
}
