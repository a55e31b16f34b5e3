/* Replacement for the NewbieGuide library (not served by any registry), written from its callers in this app. */
package com.app.hubert.guide.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage

/** Shows the pages of one guide in turn over the activity's decor view. */
class Controller internal constructor(
    private val activity: Activity,
    private val pages: List<GuidePage>,
    private val listener: OnGuideChangedListener?,
) {
    internal fun show() {
        if (pages.isEmpty()) return
        showPage(0)
        listener?.onShowed(this)
    }

    private fun showPage(index: Int) {
        val decor = activity.window.decorView as ViewGroup
        val layout = GuideLayout(activity, pages[index])
        val page = pages[index]
        if (page.layoutRes != 0) {
            val view = LayoutInflater.from(activity).inflate(page.layoutRes, layout, false)
            layout.addView(view)
            page.onLayoutInflatedListener?.onLayoutInflated(view, this)
        }
        layout.setOnClickListener {
            decor.removeView(layout)
            if (index + 1 < pages.size) showPage(index + 1) else listener?.onRemoved(this)
        }
        decor.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** The overlay of one page: a dimmed layer in which the page's highlight listeners draw, under the page layout. */
    @SuppressLint("ViewConstructor")
    private class GuideLayout(context: Context, private val page: GuidePage) : FrameLayout(context) {
        private val location = IntArray(2)
        private val viewLocation = IntArray(2)

        init {
            setWillNotDraw(false)
            isClickable = true
        }

        /**
         * NewbieGuide clears each highlight's shape out of the dimmed background before calling
         * its OnHighlightDrewListener; this stub only dims, so a highlight shows through only
         * where the listener itself clears or draws it.
         */
        override fun onDraw(canvas: Canvas) {
            val saved = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawColor(0xB3000000.toInt())
            getLocationOnScreen(location)
            for ((view, options) in page.highlights) {
                view.getLocationOnScreen(viewLocation)
                val left = (viewLocation[0] - location[0]).toFloat()
                val top = (viewLocation[1] - location[1]).toFloat()
                val rect = RectF(left, top, left + view.width, top + view.height)
                options.onHighlightDrewListener?.onHighlightDrew(canvas, rect)
            }
            canvas.restoreToCount(saved)
        }
    }
}
