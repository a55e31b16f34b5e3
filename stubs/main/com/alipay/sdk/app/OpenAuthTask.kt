/* Stand-in for the Alipay SDK's OpenAuthTask (vendor SDK that needs the Alipay app), written from its caller in this
   app. execute() answers at once with the success code 9000 and a Bundle whose "auth_code" is
   "alipay-auth-<n>" (n counts up from 1 per process), which the caller sends to its backend. */
package com.alipay.sdk.app

import android.app.Activity
import android.os.Bundle

class OpenAuthTask(activity: Activity) {
    enum class BizType { AccountAuth }

    interface Callback {
        fun onResult(resultCode: Int, resultMsg: String?, bundle: Bundle?)
    }

    fun execute(scheme: String, bizType: BizType, params: Map<String, String>, callback: Callback, isShowLoading: Boolean) {
        counter += 1
        val bundle = Bundle().apply { putString("auth_code", "alipay-auth-$counter") }
        callback.onResult(9000, "success", bundle)
    }

    private companion object {
        var counter = 0
    }
}
