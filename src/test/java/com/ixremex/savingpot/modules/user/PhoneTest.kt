/*
 * Tests binding and changing the phone with SMS codes from the shared backend, whose smsCodeFor
 * gives the code sent to a number. sendAndType fills in the number and requests a code. It waits
 * for the sent toast and then types the code. No button is tapped after typing a code, so typing
 * it is what submits.
 */
package com.ixremex.savingpot.modules.user

import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.modules.user.ui.user.BindPhoneActivity
import com.ixremex.savingpot.modules.user.ui.user.EditPhoneActivity
import com.ixremex.savingpot.modules.user.ui.user.UserInfoActivity
import me.dradalin.framework.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J24: the phone (user/phone): bind one with an SMS code, or change it after verifying the current one. */
@RunWith(RobolectricTestRunner::class)
class PhoneTest {
    private val backend = AppDriver.backend
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.finish()

    /**
     * optString does not throw when the user has no phone.
     */
    private fun phoneOf(id: String) = backend.table("users").getJSONObject(id).optString("phone")

    private fun sendAndType(phone: String) {
        driver.type("edt_phone", phone)
        driver.click("btn_send")
        // The toast must name the exact number after +86, which also checks that the typed number
        // was the one sent.
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "短信已发送至 +86 $phone" }
        // The code is read only after the toast, since the backend issues it on send.
        driver.type("edt_code", backend.smsCodeFor(phone))
    }

    @Test
    fun `a phone is bound with its SMS code, and the session goes on with the new token`() {
        val user = driver.signInUser()
        // Kept to show that binding replaces the token.
        val oldToken = UserData.token.value
        driver.open("user/info", UserInfoActivity::class.java)
        driver.click("btn_phone")
        driver.waitUntil { driver.top is BindPhoneActivity }
        val phone = newPhone()
        sendAndType(phone)
        driver.waitUntil { driver.top is UserInfoActivity }
        assertEquals(phone, phoneOf(user.getString("id")))
        // The bind answer's token replaced the ended one, and the reloaded user shows the phone.
        assertTrue(UserData.token.value != oldToken && UserData.isAuthorized())
        driver.waitUntil { driver.find(phone) != null }
        assertEquals(phone, UserData.value.phone)
    }

    @Test
    fun `a phone is changed after the current one is verified`() {
        val old = newPhone()
        val user = driver.signInUser(phone = old)
        // The change screen is kept so the test can see it close once binding finishes.
        val edit = driver.open("user/phone", EditPhoneActivity::class.java)
        driver.click("btn_send")
        // The current phone's code is checked first; success opens the bind screen.
        driver.type("edt_code", backend.smsCodeFor(old))
        driver.waitUntil { driver.top is BindPhoneActivity }
        // Kept because the top screen changes as screens close.
        val bind = driver.top!!
        val phone = newPhone()
        sendAndType(phone)
        // The finished binding screen hands its result back, and the change screen closes with it.
        driver.waitUntil { bind.isFinishing && edit.isFinishing }
        assertEquals(phone, phoneOf(user.getString("id")))
        // The cached user updates after the screens close, so it is polled.
        driver.waitUntil { UserData.value.phone == phone }
    }

    @Test
    fun `a wrong code is refused and cleared, and a phone of another user cannot be bound`() {
        val taken = newPhone()
        // Another user already owns this number.
        backend.newUser("别人").put("phone", taken)
        val old = newPhone()
        val user = driver.signInUser(phone = old)
        driver.open("user/edit/phone", EditPhoneActivity::class.java)
        driver.click("btn_send")
        driver.type("edt_code", "0000")
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A refused code must also clear the field.
        assertEquals("", driver.top!!.findViewById<android.widget.EditText>(com.ixremex.savingpot.modules.user.R.id.edt_code).text.toString())
        assertTrue(driver.top is EditPhoneActivity)

        driver.type("edt_code", backend.smsCodeFor(old))
        driver.waitUntil { driver.top is BindPhoneActivity }
        driver.type("edt_phone", taken)
        driver.click("btn_send")
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "该手机号已被绑定" }
        // The server's refusal must keep the user's old phone and leave the bind screen open.
        assertEquals(old, phoneOf(user.getString("id")))
        assertFalse(driver.top!!.isFinishing)
    }
}
