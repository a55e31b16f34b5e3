/*
 * Runs Alipay account authorization through the SDK's OpenAuthTask and sends the returned auth
 * code to the server. A user not yet identified has the code sent to authorize, and is then marked
 * identified locally. An identified user has it sent to bind along with a credential. Each
 * successful server call posts an EditAlipayEvent on LiveBus so listeners can refresh.
 */
package com.lanbetec.rensheng.modules.user.ui.alipay

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.OpenAuthTask
import com.lanbetec.rensheng.modules.user.api.AlipayApi
import com.lanbetec.rensheng.modules.user.data.EditAlipayEvent
import com.lanbetec.rensheng.modules.user.ui.user.RealNameAuthActivity
import ezy.arch.router.Router
import ezy.handy.extension.toast
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.represent
import me.dradalin.framework.network.ApiClient
import support.log.debug.Logger

object AliAuth {

    /**
     * 启动支付宝授权
     */
    fun start(activity: AppCompatActivity, credential: String? = null) {
        val authInfo = StringBuilder()
        authInfo.append(
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
        )
        // The SDK reads the authorization URL from the "url" key of this map.
        val params = HashMap<String, String>();
        params["url"] = authInfo.toString()

        OpenAuthTask(activity).execute(
            "rensheng.alipay",
            OpenAuthTask.BizType.AccountAuth,
            params,
            object : OpenAuthTask.Callback {
                override fun onResult(resultStatus: Int, memo: String?, bundle: Bundle?) {
                    Logger.d("支付宝授权--->$resultStatus--$memo--$activity")
                    // Only status 9000 moves on to the server calls; any other status shows the
                    // "授权失败" toast.
                    if (resultStatus == 9000) {
                        val authCode = bundle?.getString("auth_code")
                        Logger.d("支付宝授权--->${authCode != null}")

                        // A 9000 result whose bundle has no auth_code ends here with no server
                        // call and no toast.
                        if (authCode != null) {
                            if (UserData.value.isIdentified) {
                                // When credential is null, an identified user gets no bind request
                                // and nothing else happens.
                                credential?.let {
                                    ApiClient.get<AlipayApi>().bind(authCode, it)
                                        .represent(activity) {
                                            LiveBus.lookup<EditAlipayEvent>().postValue(EditAlipayEvent())
                                            Router.build("user/alipay/info").navigate(activity)
                                            // Only the bind path finishes the calling activity;
                                            // the authorize path leaves it open.
                                            activity.finish()
                                        }
                                }
                            } else {
                                ApiClient.get<AlipayApi>()
                                    .authorize(authCode)
                                    .represent(activity) {
                                        // Posting a copy with isIdentified true makes later calls
                                        // here, and in AlipayHandler, take the identified path.
                                        UserData.postValue(UserData.value.copy(isIdentified = true))
                                        LiveBus.lookup<EditAlipayEvent>().postValue(EditAlipayEvent())
                                        // A RealNameAuthActivity caller stays where it is instead
                                        // of opening the Alipay info page.
                                        if (activity !is RealNameAuthActivity) {
                                            Router.build("user/alipay/info").navigate(activity)
                                        }
                                    }
                            }
                        }
                    } else {
                        toast(activity, "授权失败")
                    }
                }
            }, true
        );
    }

}
