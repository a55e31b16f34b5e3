/* Replacement for the ezy toolkit's custom dialog (not served by any registry), written from its callers in this app.
   A plain android.app.Dialog without title or window background that shows one content view centred in a FrameLayout,
   so the content has layout params as soon as it is set, which callers resize before showing. */
package ezy.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class CustomDialog(context: Context, theme: Int = 0) : Dialog(context, theme) {

    private val container = FrameLayout(context)
    private var animIn: Animation? = null

    /** The content view given to [setView]. */
    lateinit var vRoot: View
        private set

    /** Dim of the screen behind the dialog, 0 to 1. */
    var dimAmount: Float
        get() = window?.attributes?.dimAmount ?: 0f
        @JvmName("assignDimAmount") set(value) {
            window?.setDimAmount(value)
        }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(container)
    }

    fun setView(view: View) {
        container.removeAllViews()
        val params = view.layoutParams
        container.addView(view, FrameLayout.LayoutParams(
            params?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            params?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER))
        vRoot = view
    }

    fun setView(@LayoutRes layout: Int) {
        setView(LayoutInflater.from(context).inflate(layout, container, false))
    }

    fun setDimAmount(amount: Float) {
        dimAmount = amount
    }

    /** [enter] plays on the content each time the dialog shows; [exit] is not played: the dialog closes at once. */
    fun setAnimation(enter: Animation, exit: Animation) {
        animIn = enter
    }

    override fun onStart() {
        super.onStart()
        animIn?.let { if (::vRoot.isInitialized) vRoot.startAnimation(it) }
    }

    /** [dp] in pixels, rounded. */
    fun dp2px(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
