/* Replacement for the ezy toolkit's "handy" extensions (not served by any registry), written from its callers in this app. */
package ezy.handy.extension

import android.content.Context
import android.view.View

/** [value] dp in pixels, rounded. */
fun Context.dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

fun View.dp(value: Float): Int = context.dp(value)

@JvmName("dpOf")
fun dp(context: Context, value: Float): Int = context.dp(value)
