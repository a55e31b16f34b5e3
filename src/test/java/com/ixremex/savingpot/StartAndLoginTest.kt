/*
 * Drives the app from the launcher through the privacy agreement, phone login, session loss and
 * logout, against the stub backend. Each test starts from a new AppDriver and chains the private
 * helpers. agree() must run before loginByPhone(), because the login route is opened from whatever
 * activity agree() leaves on top. Login must reach MainActivity before the session and logout
 * steps can run.
 */
package com.ixremex.savingpot

import android.content.Context
import android.webkit.WebView
import com.ixremex.savingpot.modules.main.ui.AgreementActivity
import com.ixremex.savingpot.modules.main.ui.MainActivity
import com.ixremex.savingpot.modules.main.ui.login.LoginActivity
import com.ixremex.savingpot.modules.main.ui.login.LoginByPhoneActivity
import ezy.arch.router.Router
import me.dradalin.framework.UserData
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J1 launch, J2 privacy agreement, J4 phone login, J5 session, J6 logout. */
@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    /**
     * Read from AppDriver itself rather than from an instance, so the same backend is seen before
     * and after each new driver.
     */
    private val backend = AppDriver.backend
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.finish()

    /**
     * The box is ticked before confirming, because confirming alone leaves the agreement page up,
     * as the third test checks.
     */
    private fun agree() {
        driver.launchLauncher()
        driver.waitUntil { driver.top is AgreementActivity }
        driver.click("checkbox")
        driver.click("btn_confirm")
    }

    private fun loginByPhone(phone: String, code: String) {
        // Opened from the current top activity, which must not be null here; after agree() that is
        // LoginActivity.
        Router.of("login/phone").go(driver.top!!)
        driver.waitUntil { driver.top is LoginByPhoneActivity }
        driver.type("edt_phone", phone)
        driver.click("btn_send")
        // Typing the code waits for the send toast. Its text carries the phone number, so only the
        // toast for this number ends the wait.
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "短信已发送至 +86 $phone" }
        // No login button is pressed here. Callers then wait for MainActivity or an error toast,
        // so they expect the typed code alone to submit.
        driver.type("edt_code", code)
    }

    @Test
    fun `first launch loads app init and opens the privacy page from its H5 host`() {
        driver.launchLauncher()
        driver.waitUntil { driver.top is AgreementActivity }
        val web = driver.top!!.findViewById<WebView>(R.id.web)
        // The expected URL is built from backend.url, so the privacy page must load from the stub
        // backend's H5 host.
        assertEquals(backend.url + "h5/pages/privacy.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun `agreeing reveals login and is remembered at the next start`() {
        agree()
        driver.waitUntil { driver.top is LoginActivity }
        driver.launchLauncher()
        // A fixed settle is used instead of waitUntil, because the check is that the agreement
        // page does not come back within a second of the second launch.
        driver.settle(1000)
        assertTrue(driver.top is LoginActivity)
    }

    @Test
    fun `confirm does nothing until the box is ticked`() {
        driver.launchLauncher()
        driver.waitUntil { driver.top is AgreementActivity }
        driver.click("btn_confirm")
        assertTrue(driver.top is AgreementActivity)
    }

    @Test
    fun `the sent SMS code logs in and lands in main with a session token`() {
        agree()
        loginByPhone("13800001234", backend.smsCodeFor("13800001234"))
        driver.waitUntil { driver.top is MainActivity }
        assertTrue(UserData.isAuthorized())
        // The in-memory token must equal the one stored under session.token in the preferences
        // file named after the package.
        assertEquals(UserData.token.value, driver.app.getSharedPreferences(driver.app.packageName, Context.MODE_PRIVATE).getString("session.token", null))
    }

    @Test
    fun `a wrong SMS code shows the server's message and stays`() {
        agree()
        // 0000 is not the code the backend gives for this number, so login should fail with the
        // server's own message.
        loginByPhone("13800001234", "0000")
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(driver.top is LoginByPhoneActivity)
        assertFalse(UserData.isAuthorized())
    }

    @Test
    fun `a lost token opens login`() {
        agree()
        loginByPhone("13800001234", backend.smsCodeFor("13800001234"))
        driver.waitUntil { driver.top is MainActivity }
        // The keys are copied into a list before any removal, so the table is not changed while
        // its key iterator runs. Every session the backend knows is dropped, not only this user's.
        backend.table("tokens").keys().asSequence().toList().forEach { backend.table("tokens").remove(it) }
        // Refreshing makes the app use a token the backend no longer knows, which should send the
        // user back to login.
        UserData.refresh()
        driver.waitUntil { driver.top is LoginActivity }
        assertFalse(UserData.isAuthorized())
    }

    @Test
    fun `logout asks first, then opens login`() {
        agree()
        loginByPhone("13800001234", backend.smsCodeFor("13800001234"))
        driver.waitUntil { driver.top is MainActivity }
        Router.of("logout").go(driver.top!!)
        // The confirmation dialog must be up before any navigation. Login is only expected after
        // 确定 is clicked.
        driver.settle()
        assertNotNull(ShadowDialog.getLatestDialog())
        driver.click("确定")
        driver.waitUntil { driver.top is LoginActivity }
        assertFalse(UserData.isAuthorized())
    }
}
