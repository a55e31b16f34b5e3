/* Replacement for the ezy toolkit's SystemUI helper (not served by any registry), written from its callers in this app. */
package ezy.ui.systemui

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

object SystemUI {
    fun statusBar(activity: Activity) = StatusBar(activity.window)
}

/**
 * Acts on the window's status bar; every call returns this for chaining.
 */
class StatusBar(private val window: Window) {

    /** Dark status bar icons/text (light status bar flag, API 23+) when [dark], light ones otherwise. */
    fun dark(dark: Boolean): StatusBar = apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decor.systemUiVisibility = if (dark) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
        }
    }

    /** An opaque status bar of [color]. */
    fun color(color: Int): StatusBar = apply {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** A transparent status bar with the content laid out beneath it. */
    fun translucent(): StatusBar = apply {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
