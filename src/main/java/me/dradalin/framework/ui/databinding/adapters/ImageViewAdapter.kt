/*
 * Binds the avatar and src layout attributes on ImageView to image-loading extensions or to a
 * drawable resource.
 */
package me.dradalin.framework.ui.databinding.adapters

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import me.dradalin.framework.extenstion.avatar
import me.dradalin.framework.extenstion.load

object ImageViewAdapter {
    @BindingAdapter("avatar")
    @JvmStatic
    fun adaptAvatar(view: ImageView, value: String?) {
        view.avatar(value)
    }

    @BindingAdapter("src")
    @JvmStatic
    fun adaptSrc(view: ImageView, value: String?) {
        view.load(value)
    }

    /**
     * Data binding picks this src overload when the bound expression is an Int resource id rather
     * than a String.
     */
    @BindingAdapter("src")
    @JvmStatic
    fun adaptSrc(view: ImageView, @DrawableRes resId: Int) {
        view.setImageResource(resId)
    }
}
