package me.dradalin.framework.extenstion

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.network.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs the call; on the main thread, a 2xx answer with a body goes to onSuccess, anything else to onFailure
 * (a 2xx answer without a body as KotlinNullPointerException, another status as HttpException). Nothing is
 * delivered once the owner is destroyed. With showLoading, a progress dialog covers the owner's screen meanwhile.
 */
fun <T> Call<T>.asResult(
    owner: LifecycleOwner? = null,
    showLoading: Boolean = false,
    onFailure: (Throwable) -> Unit = DefaultOnFailure(),
    onSuccess: (T) -> Unit
) = enqueue(owner, showLoading, onFailure) {
    val body = it.body()
    when {
        !it.isSuccessful -> onFailure(HttpException(it))
        body == null -> onFailure(KotlinNullPointerException())
        else -> onSuccess(body)
    }
}

fun <T> LifecycleOwner.asResult(call: Call<T>, onSuccess: (T) -> Unit) = call.asResult(this, onSuccess = onSuccess)

/**
 * Like asResult, but a 2xx answer without a body reaches onSuccess as null.
 */
fun <T> Call<T>.asNullable(owner: LifecycleOwner? = null, onSuccess: (T?) -> Unit) = enqueue(owner, false, DefaultOnFailure()) {
    if (it.isSuccessful) onSuccess(it.body()) else DefaultOnFailure()(HttpException(it))
}

/**
 * Hands every answer to onResponse; an unsuccessful one first shows the server's error message.
 * Only a failure to get an answer goes to onFailure.
 */
fun <T> Call<T>.asResponse(
    owner: LifecycleOwner? = null,
    showLoading: Boolean = false,
    onFailure: (Throwable) -> Unit = DefaultOnFailure(),
    onResponse: (Response<T>) -> Unit
) = enqueue(owner, showLoading, onFailure) {
    if (!it.isSuccessful) DefaultOnFailure().onError(it.error())
    onResponse(it)
}

private fun <T> Call<T>.enqueue(
    owner: LifecycleOwner?,
    showLoading: Boolean,
    onFailure: (Throwable) -> Unit,
    onResponse: (Response<T>) -> Unit
) {
    val loading = if (showLoading) owner?.loadingDialog() else null
    fun alive() = owner == null || owner.lifecycle.currentState != Lifecycle.State.DESTROYED
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            loading?.dismiss()
            if (alive()) onResponse(response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            loading?.dismiss()
            if (alive()) onFailure(t)
        }
    })
}

private fun LifecycleOwner.loadingDialog(): Dialog? {
    val activity = (this as? Fragment)?.activity ?: this as? Activity ?: return null
    return Dialog(activity).apply {
        setContentView(ProgressBar(activity))
        setCancelable(false)
        show()
    }
}

/**
 * The error body of an unsuccessful answer ({"code":..,"message":".."}), or its status when the body is not one.
 */
fun Response<*>.error(): ResponseError? = try {
    errorBody()?.string()?.let { API.moshi.adapter(ResponseError::class.java).fromJson(it) }
} catch (e: Exception) {
    null
} ?: ResponseError(code(), message())

fun android.content.Context.asAppCompatActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is android.content.ContextWrapper -> baseContext.asAppCompatActivity()
    else -> null
}
