package me.dradalin.framework.extenstion

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText
import android.widget.TextView

/**
 * The send-code button counts down the seconds, disabled, then offers to send again.
 */
fun Activity.countdownCode(button: TextView, seconds: Int = 60) {
    button.isEnabled = false
    object : CountDownTimer(seconds * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            button.text = "${(millisUntilFinished + 999) / 1000}s"
        }

        override fun onFinish() {
            button.isEnabled = true
            button.text = "重新发送"
        }
    }.start()
}

/** A hint in its own text size (sp), independent of the typed text's size. */
fun EditText.setHint(hint: String, sizeSp: Int) {
    setHint(SpannableString(hint).apply {
        setSpan(AbsoluteSizeSpan(sizeSp, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    })
}

fun setPrimaryClip(context: Context, text: String) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText(text, text))
}

/** The index of the tab, or 0 when it is not one of them. */
fun Array<String>.indexTab(tab: String?): Int = indexOf(tab).coerceAtLeast(0)
