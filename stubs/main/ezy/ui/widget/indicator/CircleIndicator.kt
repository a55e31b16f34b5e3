/* Replacement for the ezy toolkit's page indicator (not served by any registry), written from its callers in this app.
   Draws one dot per page of a ViewPager, centred in a row; the current page's dot is opaque, the others faint. */
package ezy.ui.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CircleIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val radius = 3.5f * density
    private val gap = 8f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var pager: ViewPager? = null

    fun setupWithViewPager(pager: ViewPager) {
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        pager.addOnAdapterChangeListener { _, _, _ -> invalidate() }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pager?.adapter?.count ?: 0
        val w = (count * radius * 2 + (count - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        val h = (radius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val p = pager ?: return
        val count = p.adapter?.count ?: 0
        if (count == 0) return
        val total = count * radius * 2 + (count - 1) * gap
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            paint.alpha = if (i == p.currentItem) 255 else 90
            canvas.drawCircle(x, y, radius, paint)
            x += radius * 2 + gap
        }
    }
}
