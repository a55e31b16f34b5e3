/*
 * A fixed-height vertical footer row holding a small centered text and an indeterminate progress
 * bar, whose visibility DefaultLoadMorePresenter switches for each load state.
 */
package me.dradalin.framework.ui.widget

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat

class DefaultLoadMoreView(context: Context) : androidx.appcompat.widget.LinearLayoutCompat(context) {

    val vText: TextView =  TextView(context)
    val vLoading: ProgressBar = ProgressBar(context)

    init {

        // Converts 60 dp to pixels, for example 120 px at density 2.0.
        val height = (60 * resources.displayMetrics.density).toInt()
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.CENTER)

        orientation = LinearLayoutCompat.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        vText.gravity = Gravity.CENTER
        vText.textSize = 12f
        vLoading.isIndeterminate = true

        // Add views
        addView(vText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        // The text was added with full row height, so its centered gravity places it mid-row; the
        // progress bar below only wraps its content.
        addView(vLoading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
