/*
 * Embeds the same web page setup as WebActivity inside a fragment, reusing the activity_web layout
 * and its web and toolbar views. onViewCreated looks those views up and adds a refresh item to the
 * toolbar. It then wires the clients, downloads, cookies and the "host" bridge, applies
 * configureSettings and loads url. onDestroyView undoes the WebView side. Unlike the activity, it
 * reads no fullscreen or darkfont flags, has no back-press handling, and sends the app's user
 * agent alone.
 */
package com.ixremex.savingpot.modules.main.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ixremex.savingpot.modules.main.R
import ezy.arch.router.Router
import ezy.handy.argument.ArgumentString
import ezy.ui.widget.CenteredTitleBar
import me.dradalin.framework.Env
import me.dradalin.framework.webview.BasicJSInterface
import me.dradalin.framework.webview.LollipopFixedWebView

class WebFragment : Fragment() {

    /**
     * Public, unlike WebActivity's, and read once, in onViewCreated, when the page is loaded.
     */
    var url by ArgumentString()

    /**
     * Inflates the activity's layout, so the web and toolbar ids found in onViewCreated are the
     * ones WebActivity uses.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.activity_web, container, false)

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is found again by id, since onViewCreated keeps it only in a local; it is
        // then torn down in the same order as in WebActivity.onDestroy.
        requireView().findViewById<LollipopFixedWebView>(R.id.web).run {
            removeJavascriptInterface("host")
            stopLoading()
            clearHistory()
            removeAllViews()
            destroy()
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast type LollipopFixedWebView must match the class declared for R.id.web in the
        // layout, or the lookup fails.
        val web = requireView().findViewById<LollipopFixedWebView>(R.id.web)
        val toolbar = requireView().findViewById<CenteredTitleBar>(R.id.toolbar)

        toolbar.apply {
            // The refresh button reloads the page.
            menu.add("刷新").setIcon(R.mipmap.ic_refresh).setOnMenuItemClickListener { web.reload(); true }.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        web.apply {

            // Sets the app's agent string in place of the WebView default, where WebActivity keeps
            // the default after it.
            settings.userAgentString = Env.userAgent

            webViewClient = object : WebViewClient() {
                // http(s) pages load in place; any other scheme (the app's own links) goes to the router.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val link = request.url.toString()
                    if (link.startsWith("http://") || link.startsWith("https://")) return false
                    // requireActivity() throws if the fragment is no longer attached when the link
                    // is tapped.
                    Router.of(link).go(requireActivity())
                    return true
                }
            }
            webChromeClient = object : WebChromeClient() {
                // The bar has no title of its own: it shows the page's.
                override fun onReceivedTitle(view: WebView, title: String?) {
                    toolbar.title = title
                }
            }
            // Runs before loadUrl below, so the first page load already has these settings.
            configureSettings(this)

            // A download link is handed to whichever app on the device opens it.
            setDownloadListener { link, _, _, _, _ ->
                try {
                    // Fragment.startActivity goes through the host activity; a link that no app
                    // can open is ignored.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: ActivityNotFoundException) {
                }
            }

            if (Build.VERSION.SDK_INT >= 21) {
                val cookieManager = CookieManager.getInstance()
                // The flag is set on this WebView only, even though CookieManager is process-wide.
                cookieManager.setAcceptThirdPartyCookies(this, true)
            }


            // Registered under "host", the name onDestroyView removes, so pages reach the bridge
            // by the same name as in WebActivity.
            addJavascriptInterface(BasicJSInterface(activity!!), "host")

            requestFocus()

            // this@WebFragment is needed because inside web.apply a bare url would resolve to
            // WebView.getUrl(), the page now shown, not the argument.
            loadUrl(this@WebFragment.url)
        }

    }


    /**
     * A copy of WebActivity.configureSettings; a change to one does not reach the other.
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
        s.allowFileAccessFromFileURLs = false
        s.allowUniversalAccessFromFileURLs = false
        s.textZoom = 100


        s.javaScriptEnabled = true

        if (Build.VERSION.SDK_INT >= 21) s.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // setWebContentsDebuggingEnabled is static, so it switches inspection for every WebView in
        // the process, not only this one.
        if (Build.VERSION.SDK_INT >= 19) WebView.setWebContentsDebuggingEnabled(Env.isDebuggable)

        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        s.loadsImagesAutomatically = true
        s.blockNetworkImage = false
        s.blockNetworkLoads = false
        s.saveFormData = true
        s.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Mode 0 is MODE_PRIVATE, so the database directory is readable by this app alone.
        s.databasePath = web.context.getDir("database", 0).path
        s.setGeolocationDatabasePath(web.context.filesDir.path)
    }
}
