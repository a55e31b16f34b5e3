/*
 * Handles the logout route by asking for confirmation in a dialog. On confirm it calls the logout
 * service, then finishes the current activity, clears the stored user through UserData and opens
 * the login route.
 */
package com.ixremex.savingpot.modules.main.ui.login

import com.ixremex.savingpot.modules.main.api.AuthService
import ezy.arch.router.Request
import ezy.arch.router.RouteHandler
import ezy.arch.router.Router
import ezy.handy.extension.dialog
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asAppCompatActivity
import me.dradalin.framework.extenstion.asNullable
import me.dradalin.framework.network.API

class LogoutHandler : RouteHandler {

    override fun handle(request: Request) {
        // Nothing happens unless the request's context is an AppCompatActivity.
        request.context.asAppCompatActivity()?.let { activity ->
            activity.dialog("确定退出账号?", "温馨提示", 0)
                .setPositiveButton("确定") { _, _ ->
                    API.get<AuthService>().logout().asNullable(activity) {
                        activity.finish()
                        UserData.logout()
                        Router.of("login").go(activity)
                    }

                }.setNegativeButton("取消", null).show()
        }
    }
}
