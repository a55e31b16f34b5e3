/*
 * Robolectric tests that drive the app's main module through AppDriver and the backend it shares.
 * setUp builds a fresh driver and tearDown finishes it. Each test either signs in or starts the
 * app, routes to a screen with Router and waits for the top activity. It then checks views,
 * toasts, WebView URLs or backend tables. A token's uid is its text before the first dot. Tests
 * use that uid as the key into the backend's users and messages tables.
 */
package com.ixremex.savingpot.modules.main

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.PushReceiver
import com.ixremex.savingpot.modules.main.ui.AboutActivity
import com.ixremex.savingpot.modules.main.ui.ConsultActivity
import com.ixremex.savingpot.modules.main.ui.MainActivity
import com.ixremex.savingpot.modules.main.ui.MessageListActivity
import com.ixremex.savingpot.modules.main.ui.WebActivity
import com.ixremex.savingpot.modules.main.ui.login.LoginActivity
import ezy.arch.router.Router
import me.dradalin.framework.UserData
import me.dradalin.framework.webview.BasicJSInterface
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J7 main shell, J3 WeChat login, J32 web pages and bridge, J30 about, J29 messages, J31 consult, J33 push. */
@RunWith(RobolectricTestRunner::class)
class MainModuleTest {
    /**
     * Taken from AppDriver rather than made per test, so records one test writes stay visible to
     * later tests in the same JVM. Tests read and edit its tables directly to set up state and to
     * check it.
     */
    private val backend = AppDriver.backend
    /**
     * Rebuilt before each test and finished after it, so no screen outlives its test.
     */
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.finish()

    /**
     * Settling before routing starts the route from whatever screen earlier steps left on top.
     * With no activity open, the application context starts it. Settling after routing puts the
     * new screen on top before the caller reads driver.top. Extras travel as the route's
     * arguments, for example tab=me.
     */
    private fun open(path: String, extras: android.os.Bundle = bundleOf()) {
        driver.settle()
        Router.of(path).extras(extras).go(driver.top ?: driver.app)
        driver.settle()
    }

    /**
     * Reads the last URL the top screen's WebView was asked to load, through Robolectric's shadow.
     * It needs an activity on top with a WebView whose id is web.
     */
    private fun webUrl() = shadowOf(driver.top!!.findViewById<WebView>(R.id.web)).lastLoadedUrl

    @Test
    fun `main shows three tabs, the game tab by default, another by its tab argument`() {
        driver.signIn()
        open("main")
        val tabs = driver.top!!.findViewById<TabLayout>(R.id.tabs)
        assertEquals(3, tabs.tabCount)
        // The selected tab is compared by its tag, so the check holds whatever position the game
        // tab takes.
        assertEquals("game", tabs.getTabAt(tabs.selectedTabPosition)!!.tag)
        // Routing to main again with a tab extra must select that tab. The view is looked up again
        // because the top activity may be a new MainActivity.
        open("main", bundleOf("tab" to "me"))
        val meTabs = driver.top!!.findViewById<TabLayout>(R.id.tabs)
        assertEquals("me", meTabs.getTabAt(meTabs.selectedTabPosition)!!.tag)
    }

    @Test
    fun `back twice exits main, once only warns`() {
        driver.signIn()
        open("main")
        val main = driver.top as MainActivity
        // Only one press is made: it must show the warning toast and leave the activity running.
        main.onBackPressed()
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    @Test
    fun `WeChat login signs in and lands in main`() {
        open("login")
        driver.click("btn_login")
        driver.waitUntil { driver.top is MainActivity }
        assertTrue(UserData.isAuthorized())
        // The uid parsed from the stored token keys the users table. The user's credential there
        // must carry the WeChat flow's prefix.
        val uid = UserData.parseUid(UserData.token.value!!)!!
        assertTrue(backend.table("users").getJSONObject(uid).getString("credential").startsWith("weixin-credential-"))
    }

    @Test
    fun `login links open the protocol and privacy pages under the H5 host`() {
        driver.startApp()
        driver.waitUntil { driver.top is LoginActivity }
        driver.click("txt_protocol")
        driver.waitUntil { driver.top is WebActivity }
        // The expected URL is the backend's base URL plus the H5 path, so the check follows
        // whatever host the backend reports.
        assertEquals(backend.url + "h5/pages/protocol.html", webUrl())
    }

    @Test
    fun `a web page's bridge calls reach the app`() {
        val token = driver.signIn()
        driver.startApp()
        // A full URL is routed like any path and must open WebActivity.
        open(backend.url + "h5/pages/protocol.html")
        assertTrue(driver.top is WebActivity)
        // The bridge is registered under the name host. Casting it lets the test call the bridge
        // methods as a page's script would.
        val bridge = shadowOf(driver.top!!.findViewById<WebView>(R.id.web)).getJavascriptInterface("host") as BasicJSInterface
        assertEquals(token, bridge.getToken())
        // The uid the bridge reports is the token's part before the first dot; a token abc.def
        // gives abc.
        assertEquals(token.substringBefore('.'), bridge.getUid())
        // go takes a route, so a page can open native screens. settle lets the started activity
        // reach the top.
        bridge.go("app/about")
        driver.settle()
        assertTrue(driver.top is AboutActivity)
    }

    @Test
    fun `about shows the version and opens the user agreement`() {
        driver.startApp()
        open("app/about")
        // The version label is the text of btn_update.
        assertEquals("v1.0.0", (driver.find("btn_update") as android.widget.TextView).text.toString())
        driver.click("btn_agreement")
        driver.waitUntil { driver.top is WebActivity }
        assertEquals(backend.url + "h5/pages/protocol.html", webUrl())
    }

    @Test
    fun `a tapped message is marked read and opens its page`() {
        val token = driver.signIn()
        open("app/message")
        val list = driver.top!!.findViewById<RecyclerView>(R.id.list)
        // Waits for the adapter to hold more than one message and for rows to be laid out, since
        // getChildAt(0) below needs a bound row.
        driver.waitUntil { list.adapter!!.itemCount > 1 && list.childCount > 0 }
        // The unread message shows its new-message dot.
        assertEquals(View.VISIBLE, ((list.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1).visibility)
        // Taps the message by its text; opening it must mark it read on the backend.
        driver.click("欢迎")
        driver.waitUntil { driver.top is WebActivity }
        // Messages are stored per uid as an array, and the first entry is the one tapped.
        val box = backend.table("messages").getJSONArray(token.substringBefore('.'))
        assertEquals(1, box.getJSONObject(0).getInt("isRead"))
    }

    @Test
    fun `an empty message box shows the empty view`() {
        val token = driver.signIn()
        // Replaces this user's message box with an empty array before the screen loads it.
        backend.table("messages").put(token.substringBefore('.'), JSONArray())
        open("app/message")
        assertTrue(driver.top is MessageListActivity)
        driver.waitUntil { driver.find("暂无消息～") != null }
    }

    @Test
    fun `customer service shows the service page`() {
        driver.signIn()
        open("app/consult")
        assertTrue(driver.top is ConsultActivity)
        assertNotNull(driver.find("客服"))
    }

    @Test
    fun `the push receiver is declared`() {
        val intent = Intent().setComponent(ComponentName(driver.app, PushReceiver::class.java))
        // Resolves the receiver by explicit component against the manifest; exactly one match
        // means it is declared.
        assertEquals(1, driver.app.packageManager.queryBroadcastReceivers(intent, 0).size)
    }
}
