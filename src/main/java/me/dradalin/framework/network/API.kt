/*
 * Builds Retrofit services that share one OkHttp client, Moshi for JSON and a callback executor
 * that posts to the main looper. The client's interceptors set the user agent and pass the session
 * token both ways through UserData.token. get() keys each service by base URL and interface name,
 * so repeated requests reuse one instance.
 */
package me.dradalin.framework.network

import android.os.Handler
import android.os.Looper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import me.dradalin.framework.Env
import me.dradalin.framework.UserData
import me.dradalin.framework.network.interceptor.UserAgentInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Retrofit services against the API base URL (Env.apiUrl). Each request carries the session token in the
 * TOKEN_HEADER; an answer carrying that header (the login answers) replaces the token, and a 401 clears it.
 */
object API {
    const val TOKEN_HEADER = "X-Auth-Token"

    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor(Env.userAgent))
            .addInterceptor(Interceptor { chain ->
                val request = chain.request().newBuilder()
                // The header is added only while a token is held. With none, the request goes out
                // without it.
                UserData.token.value?.let { request.header(TOKEN_HEADER, it) }
                val response = chain.proceed(request.build())
                // postValue works from the OkHttp thread this runs on and delivers the new token
                // on the main thread later.
                response.header(TOKEN_HEADER)?.let { UserData.token.postValue(it) }
                // This runs after the header line. If a 401 answer also carried a token, the later
                // null post is the one kept.
                if (response.code() == 401) UserData.token.postValue(null)
                response
            })
            .build()
    }

    /**
     * Keys look like "url|fully.qualified.Interface". The map is concurrent, so any thread may
     * call get().
     */
    private val services = ConcurrentHashMap<String, Any>()

    inline fun <reified T> get(): T = get(null, T::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(baseUrl: String?, service: Class<T>): T {
        // A null baseUrl resolves to Env.apiUrl before the key is built, so get<T>() and
        // get(Env.apiUrl, T) share one entry.
        val url = baseUrl ?: Env.apiUrl
        // On a race, getOrPut may run the builder more than once, but only one service is stored
        // and returned.
        return services.getOrPut("$url|${service.name}") {
            Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(service) as Any
        } as T
    }
}
