/*
 * Initializes the social SDK with an app id, then registers it, in that order.
 */
package com.lanbetec.rensheng.init

import android.app.Application
import ezy.arch.initiator.Initiator
import ezy.sdk3rd.social.SocialSdk

class SocialInit : Initiator {
    override fun init(app: Application) {
        SocialSdk.init("WECHAT_APP_ID_PLACEHOLDER")
        SocialSdk.register()
    }
}
