/*
 * Routes a phone request to binding when the user has no phone number, or to editing when one is
 * set.
 */
package com.ixremex.savingpot.modules.user.ui.user

import ezy.arch.router.Request
import ezy.arch.router.RouteHandler
import ezy.arch.router.Router

import me.dradalin.framework.UserData

class PhoneHandler : RouteHandler {
    override fun handle(request: Request) {
        // A null phone gives null here, which is not false, so it routes to binding just like a
        // blank number.
        val destination = if (UserData.value.phone?.isBlank() != false) "user/bind/phone" else "user/edit/phone"
        Router.of(destination).go(request.context)
    }
}
