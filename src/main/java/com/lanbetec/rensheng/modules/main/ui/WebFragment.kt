package com.lanbetec.rensheng.modules.main.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.lanbetec.rensheng.modules.main.R
import ext.delegate.extra.UrlHolder
import ezy.ui.widget.CenteredTitleBar
import me.dradalin.framework.app.AppHolder
import me.dradalin.framework.webview.JsBridge
import me.dradalin.framework.webview.LollipopFixedWebView

class WebFragment : Fragment() {

    var url by UrlHolder()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.activity_web, container, false)

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<LollipopFixedWebView>(R.id.web).run {
            removeJavascriptInterface("host")
            stopLoading()
            clearHistory()
            removeAllViews()
            destroy()
            (parent as? ViewGroup)?.removeView(this)
        }

        super.onDestroy()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CenteredTitleBar>(R.id.toolbar).apply {
            menu.add("刷新").setIcon(R.mipmap.ic_refresh).setOnMenuItemClickListener(WebFragmentRefreshListener(this@WebFragment)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        requireView().findViewById<LollipopFixedWebView>(R.id.web).apply {

            settings.userAgentString = AppHolder.userAgent()

            webViewClient = WebFragmentClient(this@WebFragment)
            webChromeClient = WebFragmentChromeClient(this@WebFragment)
            configureSettings(this)

            setDownloadListener(WebFragmentDownloadListener(this@WebFragment))

            if (Build.VERSION.SDK_INT >= 21) {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptThirdPartyCookies(this, true)
            }


            addJavascriptInterface(JsBridge(activity!!), "host")

            requestFocus()

            loadUrl(this@WebFragment.url)
        }

    }


    fun configureSettings(web: WebView) {
        val s = web.settings
        s.setAppCacheEnabled(true)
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
        if (Build.VERSION.SDK_INT >= 19) WebView.setWebContentsDebuggingEnabled(true)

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
}
