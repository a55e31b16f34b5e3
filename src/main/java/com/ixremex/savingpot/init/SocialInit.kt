/*
 * Registers the Weixin app id and enables payment support in the social SDK configuration at app
 * startup.
 */
package com.ixremex.savingpot.init

import android.app.Application
import ezy.arch.initiator.Initializer
import ezy.sdk3rd.social.PlatformConfig

/**
 * 使用第三方账号登录和分享功能
 *
 */
class SocialInit : Initializer {

    override fun init(app: Application) {
        PlatformConfig.useWeixin("YOUR_WEIXIN_APP_ID")
        PlatformConfig.usePayments()
    }
}
