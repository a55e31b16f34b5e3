/*
 * Shows one web page, taken from the url argument, in a WebView under a toolbar, and tears that
 * WebView down when the activity ends. onSetupUI reads flags from the url text to style the status
 * bar. It then wires the view clients, the download listener, cookies and the "host" JavaScript
 * bridge, applies configureSettings, and only then loads the page. Back presses walk the page
 * history first, and onDestroy unregisters the bridge and destroys the view before the activity's
 * own teardown runs.
 */
package com.ixremex.savingpot.modules.main.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixremex.savingpot.modules.main.R
import ezy.arch.router.Router
import ezy.handy.argument.ArgumentString
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_web.*
import me.dradalin.framework.Env
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.webview.BasicJSInterface

class WebActivity : ArchActivity(R.layout.activity_web) {

    /**
     * Read from the launch arguments by the ArgumentString delegate; onSetupUI both scans it for
     * the fullscreen and darkfont flags and loads it.
     */
    private var url by ArgumentString()

    override fun onBackPressed() {
        // Back closes the activity only once the WebView has no earlier page to return to.
        if (web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Teardown runs before super.onDestroy: the "host" bridge and any load in progress are
        // dropped first, then destroy() frees the view, and last it is detached from its parent.
        web.removeJavascriptInterface("host")
        web.stopLoading()
        web.clearHistory()
        web.removeAllViews()
        web.destroy()
        (web.parent as? ViewGroup)?.removeView(web)
        super.onDestroy()
    }


    /**
     * Applies the same WebSettings as WebFragment.configureSettings; onSetupUI calls it before
     * loadUrl, so the first load already has them.
     */
    fun configureSettings(web: WebView) {
        val s = web.settings
        s.domStorageEnabled = true
        s.databaseEnabled = true
        s.setGeolocationEnabled(true)

        s.setSupportZoom(true)
        s.builtInZoomControls = false
        s.displayZoomControls = false
        s.allowContentAccess = true
        s.allowFileAccess = true
        // file: URLs themselves may load, but scripts on a file: page may not read other files or
        // other origins.
        s.allowFileAccessFromFileURLs = false
        s.allowUniversalAccessFromFileURLs = false
        // Fixed at 100 percent so the system font-size setting does not rescale page text.
        s.textZoom = 100

        s.javaScriptEnabled = true
        // Compatibility mode lets an https page load some http content, such as images, on API 21
        // and later.
        if (Build.VERSION.SDK_INT >= 21) s.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Remote inspection of pages is on exactly when the build is debuggable.
        if (Build.VERSION.SDK_INT >= 19) WebView.setWebContentsDebuggingEnabled(Env.isDebuggable)

        // Together with overview mode, pages honour their viewport meta tag and open zoomed out to
        // fit the screen width.
        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        s.loadsImagesAutomatically = true
        s.blockNetworkImage = false
        s.blockNetworkLoads = false
        s.saveFormData = true
        s.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Database files go in the app's private "database" directory (mode 0 is MODE_PRIVATE);
        // geolocation permissions are kept under filesDir.
        s.databasePath = web.context.getDir("database", 0).path
        s.setGeolocationDatabasePath(web.context.filesDir.path)
    }


    override fun onSetupUI() {
        // Plain substring tests: "fullscreen=1" anywhere in the url, even inside "xfullscreen=1"
        // or a path, hides the toolbar and makes the status bar translucent.
        if (url.contains("fullscreen=1")) {
            SystemUI.statusBar(this).translucent()
            toolbar.visibility = View.GONE
        }
        // darkfont=1 asks for dark status-bar icons and darkfont=0 for light ones; with neither
        // the bar is left as it is, and if both appear =1 wins because it is tested first.
        if (url.contains("darkfont=1")) {
            SystemUI.statusBar(this).dark(true)
        } else if (url.contains("darkfont=0")) {
            SystemUI.statusBar(this).dark(false)
        }

        toolbar.navigationAsBackButton(this)

        // The app's user agent (package/version, system, channel) followed by the WebView's own.
        web.settings.userAgentString = "${Env.userAgent} ${web.settings.userAgentString}"
        web.webViewClient = object : WebViewClient() {
            // http(s) pages load in place; any other scheme (the app's own links) goes to the router.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val link = request.url.toString()
                // Returning false lets the WebView load the link itself; returning true marks it
                // handled, so the WebView stays on the current page.
                if (link.startsWith("http://") || link.startsWith("https://")) return false
                Router.of(link).go(this@WebActivity)
                return true
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            // The bar has no title of its own: it shows the page's.
            override fun onReceivedTitle(view: WebView, title: String?) {
                toolbar.title = title
            }
        }
        // Settings go in after the clients but before loadUrl at the end, so the first load
        // already sees them.
        configureSettings(web)

        // A download link is handed to whichever app on the device opens it.
        web.setDownloadListener { link, _, _, _, _ ->
            try {
                // Without a matching app the exception is swallowed and the tap does nothing.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
            }
        }

        if (Build.VERSION.SDK_INT >= 21) {
            val cookieManager = CookieManager.getInstance()
            // CookieManager is shared by the process, but this third-party flag is set for this
            // one WebView.
            cookieManager.setAcceptThirdPartyCookies(web, true)
        }

        // Registered under the name onDestroy removes (and WebFragment uses): pages call window.host.
        web.addJavascriptInterface(BasicJSInterface(this, web), "host")

        // Focus goes to the page so its inputs can take keyboard input at once.
        web.requestFocus()
        web.loadUrl(url)

    }

}
