/*
 * Routes a request to link Alipay: identified users go straight to the Alipay info screen, users
 * without a phone number are asked to bind one first, and everyone else starts the Alipay
 * authorization without a credential.
 */
package com.ixremex.savingpot.modules.user.ui.alipay

import ezy.arch.router.Request
import ezy.arch.router.RouteHandler
import ezy.arch.router.Router
import ezy.handy.extension.dialog
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asAppCompatActivity
import org.koin.core.KoinComponent

class AlipayHandler : RouteHandler, KoinComponent {
    override fun handle(request: Request) {
        if (UserData.value.isIdentified) { // 实名认证
            Router.of("user/alipay/info").go(request.context)
        } else { // 未认证
            if (UserData.value.phone.isNullOrBlank()) {
                request.context.dialog("为保障账户安全，绑定支付宝需先绑定手机号", "手机号码未绑定")
                    .setPositiveButton("去绑定") { _, _ ->
                        Router.of("user/bind/phone").go(request.context)
                    }
                    .setNegativeButton("取消", null)
                    .show()
            } else {
                // Nothing happens if the request context is not an AppCompatActivity.
                request.context.asAppCompatActivity()?.let { AliAuth.start(it) }
            }
        }
    }
}
