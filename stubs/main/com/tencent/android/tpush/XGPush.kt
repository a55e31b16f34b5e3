/* Stand-in for Tencent XG push (vendor SDK that needs its push service), written from its callers in this app
   (XGPushInit and PushReceiver). The config setters keep nothing; registerPush calls the callback's onSuccess at once
   with the token "xg-token-local" (getToken returns it from then on, null before); appendAccount does nothing. No
   push ever arrives, so XGPushBaseReceiver's methods are never called by this stand-in. */
package com.tencent.android.tpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

interface XGIOperateCallback {
    fun onSuccess(data: Any?, flag: Int)
    fun onFail(data: Any?, errCode: Int, msg: String?)
}

object XGPushConfig {
    internal var token: String? = null

    @JvmStatic fun enableOtherPush(context: Context, enable: Boolean) {}
    @JvmStatic fun enableDebug(context: Context, debug: Boolean) {}
    @JvmStatic fun setHuaweiDebug(debug: Boolean) {}
    @JvmStatic fun setInstallChannel(context: Context, channel: String) {}
    @JvmStatic fun setMiPushAppId(context: Context, appId: String) {}
    @JvmStatic fun setMiPushAppKey(context: Context, appKey: String) {}
    @JvmStatic fun setMzPushAppId(context: Context, appId: String) {}
    @JvmStatic fun setMzPushAppKey(context: Context, appKey: String) {}
    @JvmStatic fun setReportApplistEnable(context: Context, enable: Boolean) {}
    @JvmStatic fun getToken(context: Context): String? = token
}

object XGPushManager {
    @JvmStatic
    fun registerPush(context: Context, callback: XGIOperateCallback) {
        XGPushConfig.token = "xg-token-local"
        callback.onSuccess(XGPushConfig.token, 0)
    }

    @JvmStatic
    fun appendAccount(context: Context, account: String?) {
    }
}

class XGPushRegisterResult(val token: String?)

class XGPushClickedResult

class XGPushShowedResult

class XGPushTextMessage

/** The app's push receiver extends this; the parameter types are those its overrides declare. */
abstract class XGPushBaseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }

    abstract fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String)
    abstract fun onSetTagResult(context: Context?, errorCode: Int, tagName: String)
    abstract fun onNotifactionClickedResult(context: Context?, message: XGPushClickedResult?)
    abstract fun onNotifactionShowedResult(context: Context?, message: XGPushShowedResult?)
    abstract fun onRegisterResult(context: Context?, errorCode: Int, message: XGPushRegisterResult?)
    abstract fun onTextMessage(context: Context, message: XGPushTextMessage)
    abstract fun onUnregisterResult(context: Context?, errorCode: Int)
}
