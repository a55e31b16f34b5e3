/*
 * Gives JavaScript in a WebView access to device and user identifiers, the API base URL,
 * package-manager lookups, request signing, routing and control of the host activity. JavaScript
 * calls these methods off the main thread, so the calls that change UI state are posted with
 * runOnUiThread.
 */
package me.dradalin.framework.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import ezy.arch.router.Router
import ezy.handy.extension.meta
import ezy.ui.systemui.SystemUI

import java.net.URI
import java.net.URISyntaxException

import kotlinx.coroutines.launch

import me.dradalin.framework.Env
import me.dradalin.framework.UserData
import me.dradalin.framework.network.HttpUtil

open class BasicJSInterface(val activity: FragmentActivity, private val web: WebView = WebView(activity)) {
    //设备ID
    @JavascriptInterface
    fun getDeviceId(): String = Env.deviceId

    @JavascriptInterface
    fun getToken(): String? = UserData.token.value

    @JavascriptInterface
    fun getUid(): String? = UserData.uid.value

    @JavascriptInterface
    fun getBaseUrl(): String? = activity.meta("API_BASE_URL")

    @JavascriptInterface
    fun canGo(url: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Returns true when at least one activity can handle ACTION_VIEW for the URL;
            // MATCH_DEFAULT_ONLY counts only activities that declare CATEGORY_DEFAULT.
            !activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    .isNullOrEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }


    }

    @JavascriptInterface
    fun isInstalled(applicationId: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false.
            activity.packageManager.getPackageInfo(applicationId, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    @JavascriptInterface
    @Throws(URISyntaxException::class)
    fun sign(method: String, uri: String, hashBody: String): String {
        // Signs with the app's API key; a malformed uri makes URI() throw URISyntaxException back
        // to the caller.
        return HttpUtil.sign(Env.apiKey, method, URI(uri), hashBody)
    }

    // 打开指定URL
    @JavascriptInterface
    fun go(url: String?) {
        // A null url does nothing.
        if (url != null)
            Router.of(url).go(activity)
    }

    @JavascriptInterface
    fun back() {
        // onBackPressed must run on the main thread.
        activity.runOnUiThread { activity.onBackPressed() }
    }

    @JavascriptInterface
    fun close() {
        activity.finish()
    }

    @JavascriptInterface
    fun setStatusBarDarkFont(darkFont: String) {
        // Only the exact string "1" selects dark font; any other value, such as "0" or "true",
        // selects light font.
        activity.runOnUiThread { SystemUI.statusBar(activity).dark(darkFont == "1") }
    }

    @JavascriptInterface
    fun playVideoAd(logId: String, adId: String, callback: String) {
        activity.runOnUiThread { }
    }

    @JavascriptInterface
    fun shareImage(type: String, image: String) {
        activity.lifecycleScope.launch { }
    }

    @JavascriptInterface
    fun sharePoster(type: String, poster: String, qrcode: String, title: String, desc: String) {
        activity.lifecycleScope.launch {
        }
    }
}
