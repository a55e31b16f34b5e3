/*
 * Receives callbacks from the XG push SDK for registration, unregistration, tag changes,
 * notification display and clicks, and pass-through text messages, and writes each one to the
 * debug log. Every override builds a one-line description and hands it to log, so all output
 * shares the tag "ezy.xinge". The SDK drives the calls, and the class keeps no state of its own.
 */
package com.ixremex.savingpot

import android.content.Context
import android.util.Log
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage

class PushReceiver : XGPushBaseReceiver() {

    /**
     * Writes through Log.d, so every message is debug-level and carries the fixed tag whatever
     * context is passed.
     */
    private fun log(context: Context?, text: String) {
        Log.d("ezy.xinge", text)
    }

    override fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String) {
        log(context, "onDeleteTagResult: errorCode = $errorCode, tag = $tagName")
    }

    override fun onNotifactionClickedResult(context: Context?, message: XGPushClickedResult?) {
        // A null message concatenates as the text "null" rather than throwing.
        log(context, "通知被点击 onNotifactionClickedResult: " + message?.toString())
    }

    override fun onNotifactionShowedResult(context: Context?, message: XGPushShowedResult?) {
        log(context, "通知被展示 onNotifactionShowedResult: " + message?.toString())
    }

    override fun onRegisterResult(context: Context?, errorCode: Int, message: XGPushRegisterResult?) {
        log(context, "onRegisterResult: errorCode = $errorCode, ${message?.toString()}")
        // Holds only when registration reports errorCode 0 and a non-null token.
        if (errorCode == 0 && message != null && message.token != null) {
        }
    }

    override fun onSetTagResult(context: Context?, errorCode: Int, tagName: String) {
        log(context, "onSetTagResult: errorCode = $errorCode, tag = $tagName")
    }

    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        log(context, "消息透传 onTextMessage: " + message.toString())
    }

    override fun onUnregisterResult(context: Context?, errorCode: Int) {
        log(context, "onUnregisterResult: errorCode = $errorCode ")
    }
}
