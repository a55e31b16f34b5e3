/*
 * Loads remote images with Glide into ImageViews or as a TextView compound drawable, using two
 * shared option sets that both cache source data on disk, show a gray placeholder and downsample
 * with Mipmap.XXHDPI.
 */
package me.dradalin.framework.extenstion

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import ezy.ui.extension.setCompoundDrawable

import me.dradalin.framework.R
import me.dradalin.framework.util.Mipmap

/**
 * autoClone makes later changes to this shared instance produce a copy, so callers that extend it
 * never alter the default.
 */
val GLIDE_OPTIONS_DEFAULT: RequestOptions = RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.DATA)
    .placeholder(ColorDrawable(Color.GRAY))
    .downsample(Mipmap.XXHDPI)
    .autoClone()

/**
 * Shows the default avatar both when loading fails and, through fallback, when the uri is null.
 */
val GLIDE_OPTIONS_AVATAR: RequestOptions = RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.DATA)
    .placeholder(ColorDrawable(Color.GRAY))
    .error(R.mipmap.img_avatar_default)
    .fallback(R.mipmap.img_avatar_default)
    .downsample(Mipmap.XXHDPI)
    .autoClone()

fun ImageView.avatar(uri: String?, options: RequestOptions = GLIDE_OPTIONS_AVATAR) {
    Glide.with(this).load(uri).apply(options).into(this)
}

fun ImageView.load(uri: String?, options: RequestOptions = GLIDE_OPTIONS_DEFAULT) {
    Glide.with(this).load(uri).apply(options).into(this)
}

/**
 * 加载图片作为CompoundDrawable
 */
fun TextView.load(uri: String?, index: Int = 0, options: RequestOptions = GLIDE_OPTIONS_DEFAULT) {
    // Uses the application context, so the request is not bound to this view's screen lifecycle;
    // CustomTarget never shows the placeholder, and a failure or clear leaves the current drawable
    // unchanged.
    Glide.with(context.applicationContext)
        .load(uri)
        .apply(options)
        .into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {}
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@load.setCompoundDrawable(index, resource)
            }
        })
}
