/*
 * Data binding adapters for TextView that render an HTML string and map the drawableLeft and
 * drawableTop resource ids onto compound drawable positions.
 */
package me.dradalin.framework.ui.databinding.adapters

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import ezy.ui.extension.setCompoundDrawable

object TextViewAdapter {
    @BindingAdapter("html")
    @JvmStatic
    fun adaptHtml(view: TextView, value: String?) {
        // A null value clears the text instead of reaching the parser; otherwise the markup is
        // parsed in compact mode, which separates block elements with single line breaks.
        if (value != null) {
            view.setText(HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
        } else {
            view.text = ""
        }
    }

    // Position 0 is left, 1 is top
    @BindingAdapter("android:drawableLeft")
    @JvmStatic
    fun setDrawableLeft(view: TextView, @DrawableRes resourceId: Int) {
        view.setCompoundDrawable(0, resourceId)
    }

    @BindingAdapter("android:drawableTop")
    @JvmStatic
    fun setDrawableTop(view: TextView, @DrawableRes resourceId: Int) {
        view.setCompoundDrawable(1, resourceId)
    }
}
