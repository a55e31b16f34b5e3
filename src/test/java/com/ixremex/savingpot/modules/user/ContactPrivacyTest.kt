/*
 * Tests the contact editor and the privacy switches. Each test reads the user's backend record to
 * confirm what the screens saved, and never submits through a button.
 */
package com.ixremex.savingpot.modules.user

import android.widget.EditText
import android.widget.Switch
import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.modules.user.ui.user.EditContactActivity
import com.ixremex.savingpot.modules.user.ui.user.UserPrivacyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J28: contact details (user/edit/contact) and their visibility (user/privacy). */
@RunWith(RobolectricTestRunner::class)
class ContactPrivacyTest {
    private val backend = AppDriver.backend
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.finish()

    private fun record(id: String) = backend.table("users").getJSONObject(id)

    @Test
    fun `WeChat and QQ are saved on leaving and shown the next time`() {
        val user = driver.signInUser()
        driver.open("user/privacy", UserPrivacyActivity::class.java)
        driver.click("btn_contact")
        driver.waitUntil { driver.top is EditContactActivity }
        driver.type("edt_wx", "wx_abc")
        driver.type("edt_qq", "12345")
        // Leaving the screen is what saves, with no submit tap, so the record is polled for the QQ
        // value.
        driver.top!!.onBackPressed()
        driver.waitUntil { record(user.getString("id")).optString("qq") == "12345" }
        assertEquals("wx_abc", record(user.getString("id")).getString("wx"))
        // Reopening the editor must load the saved values back from the backend.
        driver.open("user/edit/contact", EditContactActivity::class.java)
        driver.waitUntil { (driver.find("edt_qq") as EditText).text.toString() == "12345" }
    }

    @Test
    fun `a switch the user turns is saved with the other one as it stands`() {
        val user = driver.signInUser()
        // Seeds one switch off in the record and leaves the other key absent, so the screen must
        // show a missing key as on.
        record(user.getString("id")).put("isInviterVisible", 0)
        val privacy = driver.open("user/privacy", UserPrivacyActivity::class.java)
        val inviter = privacy.findViewById<Switch>(com.ixremex.savingpot.modules.user.R.id.switch_inviter)
        val invitee = privacy.findViewById<Switch>(com.ixremex.savingpot.modules.user.R.id.switch_invitee)
        // Waiting for the invitee switch to turn on marks that the states have loaded.
        driver.waitUntil { invitee.isChecked }
        // Loading the states changed no setting.
        assertFalse(inviter.isChecked)
        assertEquals(0, record(user.getString("id")).getInt("isInviterVisible"))
        assertFalse(record(user.getString("id")).has("isInviteeVisible"))
        driver.click("switch_invitee")
        // optInt defaults to 1, so the wait ends only once the app has written 0. The inviter
        // value must still be the seeded 0, sent unchanged along with it.
        driver.waitUntil { record(user.getString("id")).optInt("isInviteeVisible", 1) == 0 }
        assertEquals(0, record(user.getString("id")).getInt("isInviterVisible"))
        assertTrue(!invitee.isChecked)
    }
}
