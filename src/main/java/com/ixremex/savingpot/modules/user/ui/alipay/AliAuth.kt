/*
 * Runs the Alipay account-authorization SDK flow and, once it yields an auth code, sends that code
 * to the server either to replace the linked Alipay account or to link one for the first time,
 * choosing by whether the user is already identified. Both server calls open the info screen on
 * success, and only the replacement path also closes the calling activity.
 */
package com.ixremex.savingpot.modules.user.ui.alipay

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.OpenAuthTask
import com.ixremex.savingpot.modules.user.api.AlipayService
import ezy.arch.router.Router
import ezy.handy.extension.toast
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API

object AliAuth {

    fun start(activity: AppCompatActivity, credential: String? = null) {
        val info = HashMap<String, String>()
        info["url"] = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + "YOUR_ALIPAY_APP_ID" + "&scope=auth_user&state=init"
        val task = OpenAuthTask(activity)
        task.execute("rensheng.alipay", OpenAuthTask.BizType.AccountAuth, info, object : OpenAuthTask.Callback {
            override fun onResult(resultCode: Int, resultMsg: String?, bundle: Bundle?) {
                when (resultCode) {
                    9000 -> {
                        // Throws if the success bundle or its auth_code entry is absent.
                        val authCode = bundle!!.getString("auth_code")!!
                        if (UserData.value.isIdentified) { // 修改
                            // This branch needs a non-null credential; calling start without one
                            // while identified throws at credential!!.
                            API.get(null, AlipayService::class.java)
                                    .edit(authCode, credential!!)
                                    .asResult(activity) {
                                        Router.of("user/alipay/info").go(activity)
                                        activity.finish()
                                    }
                        } else { // 绑定
                            API.get(null, AlipayService::class.java)
                                    .bind(authCode)
                                    .asResult(activity) {
                                        // Marking the user identified means later start calls take
                                        // the edit branch instead.
                                        UserData.postValue(UserData.value.copy(isIdentified = true))
                                        Router.of("user/alipay/info").go(activity)
                                    }
                        }

                    }
                    else -> activity.toast("授权失败")
                }
            }
        }, true)
    }
}
