/* Replacement for the ezy toolkit's view extensions (not served by any registry), written from its callers in this app. */
package ezy.ui.extension

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** A click listener that ignores clicks coming within [interval] ms of the previous accepted one. */
fun View.click(interval: Long = 500, listener: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last.let { it == null || now - it >= interval }) {
            last = now
            listener(it)
        }
    }
}

fun TextView.stringValue(): String = text?.toString() ?: ""

/** Sets one compound drawable (0..3 = left, top, right, bottom) and keeps the others. */
fun TextView.setCompoundDrawable(index: Int, drawable: Drawable?) {
    val drawables = compoundDrawables
    drawables[index] = drawable
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
}

/** As above from a drawable resource; 0 removes the drawable. */
fun TextView.setCompoundDrawable(index: Int, @DrawableRes resId: Int) =
    setCompoundDrawable(index, if (resId == 0) null else ContextCompat.getDrawable(context, resId))
