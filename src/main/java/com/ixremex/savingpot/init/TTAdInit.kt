/*
 * Builds the ad SDK configuration from the app name and debug state, then initializes the SDK with
 * the Application. The builder has to finish before TTAdSdk.init runs, because the config is
 * passed in once.
 */
package com.ixremex.savingpot.init

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ixremex.savingpot.R
import ezy.arch.initiator.Initializer
import me.dradalin.framework.Env

/**
 * 穿山甲广告初始化
 *
 */
class TTAdInit : Initializer {
    override fun init(app: Application) {
        // Debug output follows Env.isDebuggable, so release builds run the SDK without debug mode.
        // Multi-process support is switched off.
        val config: TTAdConfig = TTAdConfig.Builder()
                .appId("YOUR_TTAD_APP_ID")
                .useTextureView(true)
                .appName(app.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(Env.isDebuggable)
                // 允许直接下载的网络类型
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build()
        TTAdSdk.init(app, config)
    }

}
