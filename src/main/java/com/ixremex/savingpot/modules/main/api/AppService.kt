/*
 * Declares Retrofit endpoints for app info, startup config and the user's message inbox; each
 * returns an unexecuted Call for the caller to run.
 */
package com.ixremex.savingpot.modules.main.api

import com.ixremex.savingpot.modules.main.data.Message
import me.dradalin.framework.data.DataPage
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppService {

    @GET("app/about")
    fun about(): Call<Map<String, String>>

    @GET("app/init")
    fun config(): Call<Map<String, Any>>

    @GET("user/message/list")
    fun messageList(@Query("next") next: String?): Call<DataPage<Message>>

    @FormUrlEncoded
    @POST("user/message/read")
    fun messageRead(@Field("id") id: String): Call<Any>

}
