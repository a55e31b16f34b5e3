/*
 * Declares the Retrofit endpoints for the user's Alipay account: reading the bound account,
 * verifying with a code, binding a new account, and modifying an existing one.
 */
package com.ixremex.savingpot.modules.user.api

import com.ixremex.savingpot.modules.user.data.AlipayUser
import me.dradalin.framework.data.SimpleData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Each method returns an unexecuted Retrofit Call, so nothing is sent until the caller enqueues or
 * executes it.
 */
interface AlipayService {

    /** 获取支付宝信息 */
    @GET("user/alipay/info")
    fun info(): Call<AlipayUser>

    /** 验证原手机号 */
    @FormUrlEncoded
    @POST("user/alipay/verify")
    fun verify(@Field("code") code: String): Call<SimpleData<String>>

    /** 修改支付宝 */
    @FormUrlEncoded
    @POST("user/alipay/modify")
    fun edit(@Field("authCode") authCode: String, @Field("credential") credential: String): Call<AlipayUser>

    /** 绑定支付宝 */
    @FormUrlEncoded
    @POST("user/alipay/bind")
    fun bind(@Field("authCode") authCode: String): Call<AlipayUser>

}
