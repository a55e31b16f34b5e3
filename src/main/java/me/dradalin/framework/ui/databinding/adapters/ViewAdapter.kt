/*
 * Data binding adapters on any View for a route, the selected state and two visibility flags.
 */
package me.dradalin.framework.ui.databinding.adapters

import android.view.View
import androidx.databinding.BindingAdapter
import me.dradalin.framework.extenstion.view.route

object ViewAdapter {

    @BindingAdapter("route")
    @JvmStatic
    fun adapt_route(view: View, value: String?) {
        view.route(value)
    }

    @BindingAdapter("isSelected")
    @JvmStatic
    fun adaptSelected(view: View, isSelected: Boolean?) {
        // A null binding leaves the current selected state untouched.
        isSelected?.let {
            view.isSelected = it
        }
    }

    @BindingAdapter("visible")
    @JvmStatic
    fun adapt_visible(view: View, value: Boolean) {
        // false yields GONE, so the view also gives up its layout space.
        view.visibility = if (value) View.VISIBLE else View.GONE
    }

    @BindingAdapter("invisible")
    @JvmStatic
    fun adapt_invisible(view: View, value: Boolean) {
        // The inverse sense of visible: true hides the view but keeps its space, and false shows
        // it.
        view.visibility = if (value) View.INVISIBLE else View.VISIBLE
    }
}
