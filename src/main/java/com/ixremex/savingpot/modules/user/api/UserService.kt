/*
 * Declares the Retrofit endpoints for the user's own account: profile and menus, unread message
 * count, avatar and nickname changes, phone verification and binding, contact details and privacy
 * flags, and a quiz with answer submission. Each method returns a Call that the caller must run.
 * In this module, KoinInit calls info() through API.get<UserService>() whenever a
 * UserInfoStaleEvent arrives, and pushes the result into UserData.
 */
package com.ixremex.savingpot.modules.user.api

import com.ixremex.savingpot.modules.user.data.AnswerResult
import com.ixremex.savingpot.modules.user.data.ContactInfo
import com.ixremex.savingpot.modules.user.data.EditStatus
import com.ixremex.savingpot.modules.user.data.MenuItem
import com.ixremex.savingpot.modules.user.data.MessageCount
import com.ixremex.savingpot.modules.user.data.Questions
import me.dradalin.framework.data.SimpleData
import me.dradalin.framework.data.UserInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserService {

    @GET("user/info")
    fun info(): Call<UserInfo>

    @GET("user/menus")
    fun menus(): Call<Array<MenuItem>>

    @GET("user/message/unreadCount")
    fun unreadCount(): Call<MessageCount>

    /**
     * The part name has a filename built into it, so the multipart header reads name="avatar";
     * filename="avatar.jpeg". The body therefore goes as a file upload, with its content type
     * taken from the RequestBody.
     */
    @Multipart
    @POST("user/avatar")
    fun avatar(@Part("avatar\";filename=\"avatar.jpeg") avatar: RequestBody): Call<SimpleData<String>>

    @FormUrlEncoded
    @POST("user/nickname")
    fun nickname(@Field("nickname") nickname: String): Call<SimpleData<String>>

    @FormUrlEncoded
    @POST("user/phone/verify")
    fun phoneVerify(@Field("code") code: String): Call<SimpleData<String>>

    @FormUrlEncoded
    @POST("user/phone/bind")
    fun phoneBind(@Field("phone") phone: String, @Field("code") code: String): Call<SimpleData<String>>

    @FormUrlEncoded
    @POST("user/phone/modify")
    fun phoneModify(@Field("phone") phone: String, @Field("code") code: String): Call<SimpleData<String>>

    @GET("user/contact/info")
    fun contactInfo(): Call<ContactInfo>

    @FormUrlEncoded
    @POST("user/contact/edit")
    fun contactEdit(@Field("wx") wx: String, @Field("qq") qq: String): Call<EditStatus>

    /**
     * Both visibility flags are required strings in one request, so each call sets both of them.
     */
    @FormUrlEncoded
    @POST("user/contact/privacy/edit")
    fun privacyEdit(
        @Field("isInviterVisible") inviter: String,
        @Field("isInviteeVisible") invitee: String
    ): Call<EditStatus>

    @GET("quiz/questions")
    fun questions(): Call<Array<Questions>>

    @GET("quiz/errorQuestions")
    fun errorQuestions(): Call<Array<Questions>>

    /**
     * data is a single form field, so all answers must be packed into one string before the call;
     * againAnswer below works the same way.
     */
    @FormUrlEncoded
    @POST("quiz/answer")
    fun answer(@Field("data") data: String): Call<AnswerResult>

    @FormUrlEncoded
    @POST("quiz/againAnswer")
    fun againAnswer(@Field("data") data: String): Call<AnswerResult>
}
