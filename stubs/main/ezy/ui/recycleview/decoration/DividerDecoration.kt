/* Replacement for the ezy toolkit's divider decoration (not served by any registry), written from its callers in this app.
   Draws a line of the stroke width and colour after each row (below it in a vertical list, right of it in a horizontal one),
   inset by the margins at both ends; the last row gets one only when showLast is set. */
package ezy.ui.recycleview.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class DividerDecoration(private val orientation: Int, private val showLast: Boolean) : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private var size = 0f
    private var marginStart = 0
    private var marginEnd = 0

    /** Insets in pixels at the start and the end of each line. */
    fun margin(start: Int, end: Int): DividerDecoration {
        marginStart = start
        marginEnd = end
        return this
    }

    /** Line width in pixels and its colour. */
    fun stroke(width: Float, color: Int): DividerDecoration {
        size = width
        paint.color = color
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) return
        val s = ceil(size).toInt()
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, s) else outRect.set(0, 0, s, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                val top = child.bottom + child.translationY
                c.drawRect((parent.paddingLeft + marginStart).toFloat(), top,
                    (parent.width - parent.paddingRight - marginEnd).toFloat(), top + size, paint)
            } else {
                val left = child.right + child.translationX
                c.drawRect(left, (parent.paddingTop + marginStart).toFloat(),
                    left + size, (parent.height - parent.paddingBottom - marginEnd).toFloat(), paint)
            }
        }
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        return showLast || position < (parent.adapter?.itemCount ?: 0) - 1
    }
}
