/* Replacement for the ezy toolkit's "handy" extensions (not served by any registry), written from its callers in this app. */
package ezy.handy.extension

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** An alert builder with the message and title set; the caller adds the buttons and shows it. */
fun Context.dialog(message: CharSequence, title: CharSequence? = null, theme: Int = 0): AlertDialog.Builder =
    AlertDialog.Builder(this, theme).setMessage(message).setTitle(title)
