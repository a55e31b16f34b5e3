/* Replacement for the ezy toolkit's "handy" extensions (not served by any registry), written from its callers in this app. */
package ezy.handy.extension

import android.content.Context
import android.widget.Toast

fun Context.toast(message: CharSequence?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("toastOf")
fun toast(context: Context, message: CharSequence?) = context.toast(message)
