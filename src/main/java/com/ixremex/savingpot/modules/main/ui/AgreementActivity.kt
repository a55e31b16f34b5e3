/*
 * Shows an agreement page from the url argument in a WebView and keeps the user on this screen
 * until they tick the checkbox and press confirm. onSetupUI sets the user agent and default
 * clients, links the checkbox to the stored agreement preference, applies configureWebView,
 * enables third-party cookies and then loads the page. onDestroy shuts the WebView down before the
 * activity's own teardown.
 */
package com.ixremex.savingpot.modules.main.ui

import android.annotation.SuppressLint
import android.os.Build
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.ixremex.savingpot.modules.main.R
import ezy.handy.argument.ArgumentString
import ezy.handy.preference.PreferenceBoolean
import ezy.ui.extension.click
import kotlinx.android.synthetic.main.activity_agreement.*
import me.dradalin.framework.Env
import me.dradalin.framework.ui.ArchActivity

class AgreementActivity : ArchActivity(R.layout.activity_agreement) {

    private var url by ArgumentString()
    /**
     * The same preference SplashActivity reads.
     */
    private var isAgreedPrivacyPolicy by PreferenceBoolean()

    /**
     * The WebView is stopped, cleared and destroyed first, then detached from its parent, and only
     * after that does super.onDestroy run.
     */
    override fun onDestroy() {
        web.removeJavascriptInterface("host")
        web.stopLoading()
        web.clearHistory()
        web.removeAllViews()
        web.destroy()

        val p = web.parent
        if (p is ViewGroup) {
            p.removeView(web)
        }
        super.onDestroy()
    }

    /**
     * The empty body makes the back key do nothing, so confirm is the only way to close this
     * screen.
     */
    override fun onBackPressed() {}

    override fun onSetupUI() {
        val set = web.settings
        set.userAgentString = Env.userAgent

        web.webViewClient = WebViewClient()
        web.webChromeClient = WebChromeClient()

        // The checkbox is toggled here by hand, and every tap writes the new state to the
        // preference, so unticking also stores false.
        checkbox.click {
            checkbox.toggle()
            isAgreedPrivacyPolicy = checkbox.isChecked
        }
        // The box starts unticked whatever value the preference already holds.
        checkbox.isChecked = false
        // A tap with the box unticked does nothing.
        btn_confirm.click { if (checkbox.isChecked) finish() }

        configureWebView(web)
        // setAcceptThirdPartyCookies needs API 21 or later, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(web, true);
        }
        web.requestFocus()
        // orEmpty passes a non-null string to loadUrl when the argument is null.
        web.loadUrl(url.orEmpty())
    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt", "InlinedApi")
    fun configureWebView(webView: WebView) {
        webView.settings.apply {
            /// 启用本地dom存储API
            domStorageEnabled = true
            databaseEnabled = true
            //启用或禁用GEO位置API
            setGeolocationEnabled(true)
            //支持缩放
            setSupportZoom(true)
            //不使用内置缩放控件
            builtInZoomControls = false
            setDisplayZoomControls(false)
            //允许内容url访问
            allowContentAccess = true
            //允许文件URL
            allowFileAccess = true
            allowFileAccessFromFileURLs = false //不允许从文件 URL 加载的 JavaScript 访问资源
            allowUniversalAccessFromFileURLs = false//不允许通过 JavaScript 从文件 URL 访问来自任何来源的内容
            //设置使用的文本缩放百分比
            textZoom = 100

            javaScriptEnabled = true

            // mixedContentMode needs API 21, so older devices keep their default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // This call is static, so it applies to every WebView in the process, not only
                // this one.
                WebView.setWebContentsDebuggingEnabled(Env.isDebuggable)  //添加debug
            }

            useWideViewPort = true; //将图片调整到适合WebView的大小
            loadWithOverviewMode = true; //缩放至屏幕的大小

            //确定是否应加载图像资源 请注意，在显示网页之前将此设置设置为 false 并切换到 true 会导致额外的解码，因此在设置 false 之后应始终设置为 true 其内容已经加载
            loadsImagesAutomatically = true
            blockNetworkImage = false //是否不加载图片资源
            blockNetworkLoads = false //是否不加载网络资源
            saveFormData = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)

            // Mode 0 is Context.MODE_PRIVATE, so the database folder is private to the app.
            webView.context.getDir("database", 0).path.let {
                databasePath = it
            }
            webView.context.filesDir.path.let {
                setGeolocationDatabasePath(it)
            }
        }
    }
}
