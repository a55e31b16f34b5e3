package me.dradalin.framework.extenstion.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import ezy.arch.router.Router
import me.dradalin.framework.Config

fun Toolbar.navigationAsBackButton(activity: Activity) {
    setNavigationOnClickListener { activity.onBackPressed() }
}

/** A click opens the route (a path or URL); null leaves the view without one. */
fun View.route(url: String?) {
    if (url == null) setOnClickListener(null) else setOnClickListener { Router.of(url).go(context) }
}

/** A click opens the H5 page at path under the configured H5 host. */
fun View.routeForH5(path: String) {
    setOnClickListener { Router.of(Config.h5host.toString() + path).go(context) }
}

fun View.enable(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

fun TextView.setHtml(html: String?) {
    text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
}
