/*
 * Turns a request failure into a toast on the foreground activity, with the message chosen by
 * exception type; HTTP errors go through the overridable onError hook with the error parsed from
 * the response.
 */
package me.dradalin.framework.extenstion

import com.squareup.moshi.JsonDataException

import ezy.handy.extension.toast

import java.io.IOException

import kotlin.KotlinNullPointerException

import me.dradalin.framework.Env
import me.dradalin.framework.data.ResponseError

import retrofit2.HttpException

/**
 * 默认接口请求异常弹窗
 */
open class DefaultOnFailure : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        if (Env.isDebuggable) {
            throwable.printStackTrace()
        }
        // With no foreground activity nothing is shown; exception types not listed below show no
        // toast, and a null-data error toasts only in debug builds.
        Env.foregroundActivity?.let {
            throwable.printStackTrace()
            when (throwable) {
                is HttpException -> onError(throwable.response()?.error())
                is IOException -> it.toast("网络异常")
                is JsonDataException -> {
                    it.toast("数据解析异常")
                    throwable.printStackTrace()
                }
                is KotlinNullPointerException -> if (Env.isDebuggable) {
                    it.toast("声明为非空类型但响应数据为空")
                }
            }
        }
    }

    /**
     * Subclasses can override this to handle server errors; by default a null error or message
     * falls back to a generic failure text.
     */
    open fun onError(error: ResponseError?) {
        Env.foregroundActivity?.toast(error?.message ?: "请求失败")
    }
}
