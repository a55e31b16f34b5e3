/*
 * Keeps a single WebSocket connection and routes JSON messages both ways through one Moshi
 * instance. Outgoing data is wrapped in a Message and serialized. Each incoming text frame is
 * split into a command name and a payload; the payload is decoded with the Class or Type
 * registered for that command and passed to that command's callback. connect must run before any
 * send, since every send is skipped while there is no socket. A command has to be registered
 * before its frames arrive, or they are dropped.
 */
package com.ixremex.rensheng.modules.game

import com.ixremex.rensheng.modules.game.data.Message
import com.elvishew.xlog.XLog
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import me.dradalin.framework.Env
import me.dradalin.framework.network.interceptor.UserAgentInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.Buffer
import okio.ByteString

object MessageManager {

    /**
     * Stays null until connect, and every send and close is a silent no-op while it is.
     */
    private var socket: WebSocket? = null

    /**
     * Describes Map<String, Integer>, for callers that register a command through the Type
     * overload.
     */
    private val TypeMapStringToInt: ParameterizedType = Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType)

    private val moshi: Moshi = Moshi.Builder()
        .add(BigDecimalAdapter())
        .add(KotlinJsonAdapterFactory())
        .add(StringToDoubleAdapter())
        .build()

    /**
     * Both maps are keyed by command name and filled together by register, so a later registration
     * for the same name replaces both entries.
     */
    private val classes: MutableMap<String, Any> = HashMap()
    private val mapping: MutableMap<String, (Any) -> Unit> = HashMap()

    private var dsn: String = ""

    val typeMapStringToInt: ParameterizedType
        get() = TypeMapStringToInt

    fun connect(dsn: String) {
        this.dsn = dsn
        socket = OkHttpClient
            .Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor(Env.userAgent))
            .build()
            .newWebSocket(Request.Builder().url(this.dsn).build(), object : WebSocketListener() {
                private val options: JsonReader.Options = JsonReader.Options.of("cmd", "data")

                private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    XLog.e("ws.onOpen ====> ")
                    response.body()?.let {
                        XLog.e("ws.onOpen ====> ${it.string()}")
                    }
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    XLog.e("ws.onMessage text ====> $text")
                    try {
                        // frame layout: two-digit cmd length, cmd, then the JSON payload
                        val len = text.substring(0, 2)
                        // For example, "09game.init{...}" gives len "09" and endIndex 11, so cmd
                        // is "game.init" and data is "{...}". A non-numeric prefix or a frame
                        // shorter than the prefix throws, and the catch below drops the frame.
                        val endIndex = len.toInt() + 2
                        val cmd = text.substring(2, endIndex)
                        val data = text.substring(endIndex)
                        XLog.e("ws.onMessage text cmd ====> $cmd ")
                        // Lenient mode accepts payloads that are not strict JSON, such as a bare
                        // unquoted string.
                        val reader = JsonReader.of(Buffer().writeUtf8(data)).apply { isLenient = true }
                        val target = classes[cmd]
                        var value: Any? = null
                        // Class is tested first because every Class is also a Type. An
                        // unregistered cmd matches neither branch, so value stays null and no
                        // callback is found.
                        when (target) {
                            is Class<*> -> {
                                value = moshi.adapter(target as Class<Any?>).fromJson(reader)
                                // A JSON null payload is rejected here, so a callback never
                                // receives null.
                                value ?: throw JsonDataException("parse Class<*> failed")
                            }
                            is Type     -> {
                                value = moshi.adapter<Any>(target).fromJson(reader)
                                value ?: throw JsonDataException("parse Type failed")
                            }
                        }

                        XLog.e("ws.onMessage text invoke ====> $cmd --- $value ")

                        mapping[cmd]?.invoke(value!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A failure is only logged and nothing reconnects automatically, so callers must
                // use reconnect.
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    XLog.e("ws.onFailure text ====> $t")
                    t.printStackTrace()
                }
            })
    }

    fun reconnect() {
        // Builds a new client and socket from the most recently stored address.
        connect(dsn)
    }

    /**
     * The cast erases T, so the callback receives whatever Moshi decoded for clazz.
     */
    fun <T>register(cmd: String, clazz: Class<T>, callback: (T) -> Unit) {
        classes[cmd] = clazz
        mapping[cmd] = callback as ((Any) -> Unit)
    }

    fun <T>register(cmd: String, typeData: Type, callback: (T) -> Unit) {
        classes[cmd] = typeData
        mapping[cmd] = callback as ((Any) -> Unit)
    }

    /**
     * The payload is read as the class of T, e.g. register<Array<GridItem>>("grid.init") { }.
     */
    inline fun <reified T : Any> register(cmd: String, noinline callback: (T) -> Unit) {
        register(cmd, T::class.java, callback)
    }

    inline fun <reified Type : Any>send(cmd: String, data: Type, ext: Map<String, Any>? = null) {
        val message: Message<Type> = Message(cmd = cmd, data = data, ext = ext)
        send(message = message, clazz = Type::class.java)
    }

    fun <T> send(message: Message<T>, clazz: Class<T>) {
        try {
            // Moshi builds the Message<clazz> adapter on every call. The Boolean returned by
            // WebSocket.send is ignored, so a frame that is refused because the socket is closing
            // is lost without notice.
            socket?.send(moshi.adapter<Message<T>>(Types.newParameterizedType(Message::class.java, clazz)).toJson(message))
        } catch (e: Exception) {
            // Encoding errors are logged and not rethrown, so the caller cannot tell whether the
            // message was sent.
            XLog.e("websocket ====>>>> encode error" + e.message)
        }
    }

    fun send(message: String) {
        socket?.send(message)
    }

    fun send(bytes: ByteArray) {
        // Goes out as a binary frame, while the listener only overrides the text variant of
        // onMessage.
        socket?.send(ByteString.of(bytes, 0, bytes.size))
    }

    fun close(code: Int, reason: String) {
        socket?.close(code, reason)
    }

    @JsonQualifier
    @Retention(AnnotationRetention.RUNTIME) annotation class StringToBigDecimal

    class StringToBigDecimalAdapter {
        @FromJson
        fun fromJson(value: String): BigDecimal {
            return BigDecimal(value)
        }

        @ToJson
        fun toJson(value: BigDecimal): String {
            return value.toString()
        }
    }

    @JsonQualifier
    @Retention(AnnotationRetention.RUNTIME) annotation class StringToDouble

    /**
     * Handles Doubles that travel as JSON strings: "3.5" is read as 3.5 and written back as "3.5".
     * A non-numeric string throws NumberFormatException.
     */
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

    /**
     * Reads a JSON string such as "12.30" as a BigDecimal, keeping scale 2, and writes it back
     * with toString.
     */
    class BigDecimalAdapter {
        @FromJson
        fun fromJson(string: String): BigDecimal {
            return BigDecimal(string)
        }

        @ToJson
        fun toJson(value: BigDecimal): String {
            return value.toString()
        }
    }

}
