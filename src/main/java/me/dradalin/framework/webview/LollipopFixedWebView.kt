package me.dradalin.framework.webview

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that can be inflated on Lollipop (API 21-22), where a WebView built on an activity context whose
 * configuration was changed fails to find its own resources: there it is built on a context with the default
 * configuration. On every other version it is a plain WebView.
 */
open class LollipopFixedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(fixContext(context), attrs)

private fun fixContext(context: Context): Context =
    if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
