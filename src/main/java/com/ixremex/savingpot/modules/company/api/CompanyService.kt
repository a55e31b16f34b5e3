/*
 * Declares the Retrofit endpoints behind the team and invitation features, with each response body
 * parsed into the matching class in the data package. Every method returns an unexecuted Call,
 * which the caller must execute or enqueue. The paged lists incomeLogs and inviteLogs take a next
 * query value. Retrofit drops the nullable next of incomeLogs from the URL when it is null, while
 * inviteLogs always requires next and tab.
 */
package com.ixremex.savingpot.modules.company.api

import com.ixremex.savingpot.modules.company.data.BindStatus
import com.ixremex.savingpot.modules.company.data.CompanyIndex
import com.ixremex.savingpot.modules.company.data.IncomeLogsItem
import com.ixremex.savingpot.modules.company.data.InviteCode
import com.ixremex.savingpot.modules.company.data.InviteLogsItem
import com.ixremex.savingpot.modules.company.data.MyInviter
import me.dradalin.framework.data.DataPage
import me.dradalin.framework.data.ShareInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CompanyService {

    /**
     * 公司团队首页
     */
    @GET("team/index")
    fun companyIndex() : Call<CompanyIndex>

    /**
     * 收益记录
     */
    @GET("team/profit")
    fun incomeLogs(@Query("next") next: String?): Call<DataPage<IncomeLogsItem>>

    /**
     * 邀请码数据接口
     */
    @GET("invitation/data")
    fun inviteData(): Call<InviteCode>

    /**
     * 我邀请的好友
     */
    @GET("invitation/invitees")
    fun inviteLogs(@Query("tab") tab: String,@Query("next") next: String): Call<DataPage<InviteLogsItem>>

    /**
     * The code is sent as a form-encoded POST body field, and Retrofit needs at least one such
     * field when FormUrlEncoded is used.
     */
    @FormUrlEncoded
    @POST("invitation/inviter/bind")
    fun inviterBind(@Field("inviteCode") inviteCode: String ): Call<BindStatus>

    /**
     * 我的邀人
     */
    @GET("invitation/inviter")
    fun myInvite(): Call<MyInviter>

    /**
     * Passes the code as a query parameter and reuses MyInviter, the same shape that myInvite
     * returns.
     */
    @GET("invitation/basic")
    fun inviteInfo(@Query("inviteCode") inviteCode: String ): Call<MyInviter>

    /**
     * 分享信息
     */
    @GET("team/share")
    fun shareInfo(): Call<ShareInfo>
}
