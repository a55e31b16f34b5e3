/*
 * Declares the Retrofit endpoints for the wallet: the current balance, paged withdrawal logs,
 * withdrawal settings, and submitting a withdrawal.
 */
package com.ixremex.savingpot.modules.user.api

import com.ixremex.savingpot.modules.user.data.BalanceInfo
import com.ixremex.savingpot.modules.user.data.CashConfig
import com.ixremex.savingpot.modules.user.data.CashResult
import me.dradalin.framework.data.DataPage
import me.dradalin.framework.data.Log
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BalanceService {

    @GET("balance/surplus")
    fun balance(): Call<BalanceInfo>

    /**
     * next is a non-null String, so it is always sent, and even an empty value adds "next=" to the
     * query.
     */
    @GET("wallet/withdraw/logs")
    fun logs(@Query("next") next: String): Call<DataPage<Log>>

    @GET("wallet/withdraw/config")
    fun cashConfig(): Call<CashConfig>

    /**
     * Both channel and amount go as form-encoded strings, so the caller formats the amount itself.
     */
    @FormUrlEncoded
    @POST("wallet/withdraw/apply")
    fun cashApply(@Field("channel") channel: String, @Field("amount") amount: String): Call<CashResult>

}
