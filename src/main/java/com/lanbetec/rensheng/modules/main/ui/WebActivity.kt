package com.lanbetec.rensheng.modules.main.ui

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.lanbetec.rensheng.modules.main.R
import ext.delegate.extra.UrlHolder
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_web.*
import me.dradalin.framework.app.AppHolder
import me.dradalin.framework.extenstion.view.bind
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.webview.JsBridge

class WebActivity : ArchActivity(R.layout.activity_web) {

    private var url by UrlHolder()

    override fun onBackPressed() {
        if (web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        web.removeJavascriptInterface("host")
        web.stopLoading()
        web.clearHistory()
        web.removeAllViews()
        web.destroy()
        (web.parent as? ViewGroup)?.removeView(web)
        super.onDestroy()
    }


    fun configureSettings(web: WebView) {
        val s = web.settings
        s.setAppCacheEnabled(false)
        s.setAppCachePath(web.context.cacheDir.absolutePath)
        s.domStorageEnabled = true
        s.databaseEnabled = true
        s.setGeolocationEnabled(true)

        s.setSupportZoom(true)
        s.builtInZoomControls = false
        s.displayZoomControls = false
        s.allowContentAccess = true
        s.allowFileAccess = true
        s.allowFileAccessFromFileURLs = false
        s.allowUniversalAccessFromFileURLs = false
        s.textZoom = 100

        s.javaScriptEnabled = true
        if (Build.VERSION.SDK_INT >= 21) s.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        if (Build.VERSION.SDK_INT >= 19) WebView.setWebContentsDebuggingEnabled(AppHolder.isDebug())

        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        s.loadsImagesAutomatically = true
        s.blockNetworkImage = false
        s.blockNetworkLoads = false
        s.saveFormData = true
        s.setRenderPriority(WebSettings.RenderPriority.HIGH)
        s.setDatabasePath(web.context.getDir("database", 0).path)
        s.setGeolocationDatabasePath(web.context.filesDir.path)
    }


    override fun onSetupUI() {
        findViewById<LinearLayout>(R.id.root).viewTreeObserver
                .addOnGlobalLayoutListener(WebLayoutListener(this))

        if (url.contains("fullscreen=1")) {
            SystemUI.statusBar(this).translucent()
            toolbar.visibility = View.GONE
        }
        if (url.contains("darkfont=1")) {
            SystemUI.statusBar(this).dark(true)
        } else if (url.contains("darkfont=0")) {
            SystemUI.statusBar(this).dark(false)
        }

        toolbar.bind(this)

        web.settings.userAgentString = "${packageName}/${AppHolder.versionName()} ${web.settings.userAgentString} (${AppHolder.systemInfo()}; ${AppHolder.deviceInfo()}; ${AppHolder.clientInfo()})"
        web.webViewClient = WebActivityClient(this)
        web.webChromeClient = WebActivityChromeClient(this)
        configureSettings(web)

        web.setDownloadListener(WebActivityDownloadListener(this))

        if (Build.VERSION.SDK_INT >= 21) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(web, true)
        }

        web.addJavascriptInterface(JsBridge(this, web), "GOD")

        web.requestFocus()
        web.loadUrl(url)

    }

}
