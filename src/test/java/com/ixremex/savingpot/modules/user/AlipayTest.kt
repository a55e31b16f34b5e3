/*
 * Tests the Alipay binding flows against the shared backend. Each test signs in a new user through
 * signInUser, with a fresh phone and, where needed, an already identified record whose Alipay id
 * is 20880. It then opens a screen by route and checks both the UI and the user's record. record
 * looks the user up again on each call, so checks see what the app wrote since.
 */
package com.ixremex.savingpot.modules.user

import android.widget.TextView
import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.modules.user.ui.alipay.AlipayInfoActivity
import com.ixremex.savingpot.modules.user.ui.user.BindPhoneActivity
import com.ixremex.savingpot.modules.user.ui.user.EditAlipayActivity
import com.ixremex.savingpot.modules.user.ui.user.RealNameAuthActivity
import me.dradalin.framework.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J25: Alipay and identity: user/alipay, user/certify, user/alipay/info, user/edit/alipay. */
@RunWith(RobolectricTestRunner::class)
class AlipayTest {
    private val backend = AppDriver.backend
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.finish()

    /**
     * Returns the JSONObject held in the backend table. Callers see current values, and writes
     * through it change the backend.
     */
    private fun record(id: String) = backend.table("users").getJSONObject(id)

    @Test
    fun `authorizing Alipay from the identity screen binds the account and identifies the user, as the screen shows on return`() {
        val user = driver.signInUser(phone = newPhone())
        driver.open("user/certify", RealNameAuthActivity::class.java)
        // Waits on the button's text, not just the view, since the text is set once the user's
        // identity state has loaded.
        driver.waitUntil { driver.find("btn")?.let { (it as TextView).text.toString() } == "去认证" }
        driver.click("btn")
        // Waits until the info screen shows a nickname, since the check below reads the account
        // the binding saved.
        driver.waitUntil { driver.top is AlipayInfoActivity && driver.find("tv_nickname")?.let { (it as TextView).text.isNotEmpty() } == true }
        val account = record(user.getString("id")).getJSONObject("alipay")
        assertEquals(account.getString("nickname"), (driver.find("tv_nickname") as TextView).text.toString())
        assertTrue(record(user.getString("id")).getBoolean("isIdentified"))
        // Both the backend record and the app's cached user must show the identification.
        assertTrue(UserData.value.isIdentified)

        // Going back must show the identity screen refreshed with the new state, not the state it
        // first loaded.
        driver.back()
        driver.waitUntil { driver.top is RealNameAuthActivity }
        assertNotNull(driver.find("已完成实名认证"))
        assertEquals("查看支付宝", (driver.find("btn") as TextView).text.toString())
    }

    @Test
    fun `without a phone Alipay asks to bind one first`() {
        driver.signInUser()
        driver.open("user/certify", RealNameAuthActivity::class.java)
        // The user has no phone, so the tap must show the bind-phone prompt instead of starting
        // Alipay.
        driver.click("btn")
        assertNotNull(driver.find("手机号码未绑定"))
        driver.click("去绑定")
        driver.waitUntil { driver.top is BindPhoneActivity }
    }

    @Test
    fun `another account is bound after the SMS check, and a wrong code changes nothing`() {
        val phone = newPhone()
        val user = driver.signInUser(phone = phone, identified = true)
        driver.open("user/alipay", AlipayInfoActivity::class.java)
        driver.click("btn_logout")
        driver.waitUntil { driver.top is EditAlipayActivity }
        driver.click("btn_code")
        // The code field appears, and the send button goes away, once a code has been requested.
        driver.waitUntil { driver.find("edt_code") != null && driver.find("btn_code") == null }
        driver.type("edt_code", "0000")
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong code must leave the bound account at the id signInUser seeded.
        assertEquals("20880", record(user.getString("id")).getJSONObject("alipay").getString("id"))

        driver.click("btn_resend")
        // After resending, the code the backend issued for this phone is typed. Success returns to
        // the info screen with a different account id.
        driver.type("edt_code", backend.smsCodeFor(phone))
        driver.waitUntil { driver.top is AlipayInfoActivity && record(user.getString("id")).getJSONObject("alipay").getString("id") != "20880" }
        val account = record(user.getString("id")).getJSONObject("alipay")
        driver.waitUntil { driver.find(account.getString("nickname")) != null }
    }
}
