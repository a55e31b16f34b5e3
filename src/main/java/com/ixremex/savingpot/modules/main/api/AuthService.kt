/*
 * Declares form-encoded Retrofit POST endpoints for logging in by third-party credential, account
 * password or phone code, and for logout and SMS code sending.
 */
package com.ixremex.savingpot.modules.main.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthService {

    @FormUrlEncoded
    @POST("login/third")
    fun login3rd(@Field("provider") provider: String, @Field("credential") credential: String): Call<Any>
    @FormUrlEncoded
    @POST("login/account")
    fun login(@Field("account") account: String, @Field("password") password: String): Call<Any>
    @FormUrlEncoded
    @POST("login/phone")
    fun loginByPhone(@Field("phone") phone: String, @Field("code") code: String): Call<Any>
    @FormUrlEncoded
    @POST("login/logout")
    fun logout(@Field("nonce") nonce: String = ""): Call<Any>

    @FormUrlEncoded
    @POST("login/sms/code")
    fun sendCode(@Field("phone") phone: String): Call<Any>

}
