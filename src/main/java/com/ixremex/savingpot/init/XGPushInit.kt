/*
 * Configures the push SDK with debug, channel and vendor settings, then registers the device for
 * push. Registration success or failure is only logged. Once registration is started, it links the
 * current user to push by appending each uid that UserData emits as an account.
 */
package com.ixremex.savingpot.init

import android.app.Application
import com.elvishew.xlog.XLog
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import ezy.arch.initiator.Initializer
import ezy.handy.extension.runOnUiThread
import me.dradalin.framework.Env
import me.dradalin.framework.UserData

/**
 * 信鸽推送初始化，并绑定账号
 *
 */
class XGPushInit : Initializer {
    override fun init(app: Application) {
        val context = app
        XGPushConfig.enableOtherPush(context, true)
        XGPushConfig.enableDebug(context, Env.isDebuggable)
        XGPushConfig.setHuaweiDebug(Env.isDebuggable)
        XGPushConfig.setInstallChannel(context, Env.channel)
        XGPushConfig.setMiPushAppId(context, "")
        XGPushConfig.setMiPushAppKey(context, "")
        XGPushConfig.setMzPushAppId(context, "")
        XGPushConfig.setMzPushAppKey(context, "")
        XGPushConfig.setReportApplistEnable(context, false)
        XLog.d("push token：${XGPushConfig.getToken(context)}")

        // Registration runs asynchronously. Its result is only logged, and nothing waits for it.
        XGPushManager.registerPush(context, object : XGIOperateCallback {
            override fun onSuccess(token: Any?, flag: Int) {
                XLog.d("注册成功，设备token为：$token")
            }

            override fun onFail(token: Any?, errorCode: Int, msg: String?) {
                XLog.d("注册失败，错误码：$errorCode,错误信息：$msg")
            }
        })

        // observeForever has to be called on the main thread, which is why registration of the
        // observer is posted to the UI thread.
        context.runOnUiThread {
            UserData.uid.observeForever {
                XLog.d("xg bind account $it")
                // Each uid emission appends an account, and nothing here removes earlier accounts.
                XGPushManager.appendAccount(app.applicationContext, it)
            }
        }


    }
}
