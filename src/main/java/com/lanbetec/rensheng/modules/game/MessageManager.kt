/*
 * Keeps one WebSocket session to the server alive and holds decode types and callbacks registered
 * per command. start() moves state from None to Connecting and opens the socket on a coroutine. If
 * that fails, state returns to None and reconnect() retries while the user is logged in, not
 * paused and online. When offline, reconnect() polls every five seconds on the main looper.
 * Loading and error dialogs run on the current activity's UI thread, and send() encodes through
 * the shared Moshi instance.
 */
package com.lanbetec.rensheng.modules.game

import android.app.Dialog
import android.os.Handler
import android.os.Looper

import util.logging.core.Logger

import com.lanbetec.rensheng.modules.game.data.Message
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import ezy.extension.isNetworkConnected

import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.annotation.AnnotationRetention.RUNTIME

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.dradalin.framework.AppHolder
import me.dradalin.framework.UserData
import me.dradalin.framework.network.interceptor.RequestInterceptor

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

object MessageManager {

    private var socket: WebSocket? = null
    private var paused = false
    private var retryCount = 0

    val mapType: ParameterizedType = Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType)
    private val moshi = Moshi.Builder()
        .add(BigDecimalAdapter())
        .add(KotlinJsonAdapterFactory())
        .add(StringToDoubleAdapter())
        .build()

    private val types = HashMap<String, Any>()
    private val callbacks = HashMap<String, (Any) -> Unit>()
    /**
     * Only None lets start() or reconnect() open a connection, and Kickout is cleared only by an
     * explicit start().
     */
    private var state = ConnectionState.None
    private var foreground = true
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Held weakly so a dismissed or destroyed dialog can be collected; showLoadingDialog() treats
     * a live referent as already showing.
     */
    private var dialog: WeakReference<Dialog?> = WeakReference(null)

    /**
     * Guards are checked in order. An active or pending connection, a pause or a logged-out user
     * ends the attempt with no reschedule, and only a missing network schedules a check five
     * seconds later.
     */
    private fun reconnect() {
        when {
            state != ConnectionState.None -> return
            paused -> return
            !UserData.isLoggedIn() -> return
            isNetworkConnected(AppHolder.activityStack.context()) -> {
                // give up after too many attempts and let the user decide
                if (retryCount > 12) {
                    dismissDialog()
                    showErrorDialog("连接失败，是否重新连接？")
                    return
                }
                ++retryCount
                if (foreground) {
                    showLoadingDialog()
                }
                start()
            }
            else -> handler.postDelayed(::reconnect, 5000)
        }
    }

    private fun dismissDialog() {
        dialog.get()?.dismiss()
        dialog = WeakReference(null)
    }

    private fun showLoadingDialog() {
        // Skips creation while a dialog is still referenced, so repeated retries don't stack
        // loading dialogs.
        if (dialog.get() != null) {
            return
        }
        AppHolder.activityStack.currentActivity()?.let { it.runOnUiThread(LoadingDialogAction(it)) }
    }

    private fun showErrorDialog(message: String) {
        AppHolder.activityStack.currentActivity()?.let { it.runOnUiThread(ErrorDialogAction(it, message)) }
    }

    /**
     * Returning to the foreground while a retry (retryCount > 0) is still connecting shows the
     * loading dialog that reconnect() skipped in the background.
     */
    fun setForeground(value: Boolean) {
        if (foreground == value) {
            return
        }
        foreground = value
        if (foreground && state == ConnectionState.Connecting && retryCount > 0) {
            showLoadingDialog()
        }
    }

    val isConnected get() = state == ConnectionState.Connected

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        reconnect()
    }

    fun start() {
        // Resetting Kickout here lets an explicit start() reconnect after it, which reconnect()
        // alone cannot, since it requires None.
        if (state == ConnectionState.Kickout) {
            state = ConnectionState.None
        }
        if (state != ConnectionState.None) {
            return
        }
        state = ConnectionState.Connecting
        GlobalScope.launch(Dispatchers.c()) {
            runCatching {
                connect(HttpClient.getWebSocketAddress())
            }.onFailure {
                // Fetching the address or opening the socket failed, so state returns to None and
                // reconnect() may try again.
                Logger.log("get WebSocket address error " + it.message)
                state = ConnectionState.None
                reconnect()
            }
        }
    }

    private fun connect(url: String) {
        socket = OkHttpClient.Builder().apply {
            a(30, TimeUnit.SECONDS)
            d(30, TimeUnit.SECONDS)
            c(30, TimeUnit.SECONDS)
            b(60, TimeUnit.SECONDS)
            a(RequestInterceptor(AppHolder.activityStack.application()))
        }.build().newWebSocket(
            Request.Builder().url(url).build(),
            SocketListener()
        )
    }

    /**
     * A later registration for the same cmd replaces the earlier type and callback.
     */
    fun <T> register(cmd: String, clazz: Class<T>, callback: (T) -> Unit) {
        types[cmd] = clazz
        callbacks[cmd] = callback as (Any) -> Unit
    }

    fun <T> register(cmd: String, type: Type, callback: (T) -> Unit) {
        types[cmd] = type
        callbacks[cmd] = callback as (Any) -> Unit
    }

    /**
     * Encoding errors are logged and swallowed; with no socket yet, the text is silently dropped.
     */
    fun <T> send(message: Message<T>, clazz: Class<T>) {
        try {
            val text = moshi.adapter<Message<T>>(Types.newParameterizedType(Message::class.java, clazz)).toJson(message)
            Logger.log("ws.send text ====> ${text}")
            socket?.send(text)
        } catch (e: Exception) {
            Logger.log("websocket ====>>>> encode error" + e.message)
        }
    }

    fun close(code: Int = 1000, reason: String = "") {
        socket?.close(code, reason)
    }

    private enum class ConnectionState {
        None,
        Connecting,
        Connected,
        Kickout
    }

    /**
     * Maps BigDecimal to and from a JSON string, keeping scale: "12.50" reads as 12.50 and writes
     * back as "12.50".
     */
    class BigDecimalAdapter {
        @FromJson
        fun fromJson(string: String): BigDecimal {
            return string.toBigDecimal()
        }

        @ToJson
        fun toJson(value: BigDecimal): String {
            return value.toString()
        }
    }

    class StringToDoubleAdapter {
        @FromJson
        @StringToDouble
        fun fromJson(value: String): Double {
            return value.toDouble()
        }

        @ToJson
        fun toJson(@StringToDouble value: Double): String {
            return value.toString()
        }
    }

    class StringToBigDecimalAdapter {
        @FromJson
        fun fromJson(value: String): BigDecimal {
            return value.toBigDecimal()
        }

        @ToJson
        fun toJson(value: BigDecimal): String {
            return value.toString()
        }
    }

    @Retention(RUNTIME)
    @JsonQualifier
    annotation class StringToDouble

    @Retention(RUNTIME)
    @JsonQualifier
    annotation class StringToBigDecimal

}
