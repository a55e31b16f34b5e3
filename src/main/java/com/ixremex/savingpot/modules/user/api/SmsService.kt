/*
 * Declares the SMS code endpoints and the scene numbers that tell the server which action a code
 * is for.
 */
package com.ixremex.savingpot.modules.user.api

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

const val SCENE_BIND_PHONE = 1      // 绑定手机号
const val SCENE_VERIFY_PHONE = 2    // 验证手机号
const val SCENE_MODIFY_PHONE = 3    // 修改手机号
const val SCENE_PHONE_LOGIN = 4     // 手机号登陆
const val SCENE_MODIFY_ALIPAY = 5   // 修改支付宝

interface SmsService {

    /**
     * When callers keep the defaults, Retrofit omits the null phone but still sends scene=0 and an
     * empty credential.
     */
    @POST("user/sms/code")
    fun send(
        @Query("phone") phone: String? = null,
        @Query("scene") scene: Int = 0,
        @Query("credential") credential: String = ""
    ): Call<Any>

    /**
     * verify posts to the same path as send, but carries only the scene query.
     */
    @POST("user/sms/code")
    fun verify(@Query("scene") scene: Int): Call<Any>

}
