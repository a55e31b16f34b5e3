/*
 * Checks the invite-code screen: the user's own code and friend counts, copy and share, and
 * binding an inviter through a query dialog followed by a confirmation dialog. Users and
 * invitation links are written into the backend through CompanyTestKit before the screen opens.
 * Results are then read from views, toasts and the backend's users table. openInviteCode() comes
 * after signIn(), and query() taps bind only when the query dialog is not already shown.
 */
package com.ixremex.savingpot.modules.company

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.modules.company.CompanyTestKit.backend
import com.ixremex.savingpot.modules.company.CompanyTestKit.bind
import com.ixremex.savingpot.modules.company.CompanyTestKit.code
import com.ixremex.savingpot.modules.company.CompanyTestKit.signIn
import com.ixremex.savingpot.modules.company.CompanyTestKit.text
import com.ixremex.savingpot.modules.company.CompanyTestKit.user
import com.ixremex.savingpot.modules.company.ui.InviteCodeActivity
import com.ixremex.savingpot.modules.company.ui.dialog.BindInviterDialog
import com.ixremex.savingpot.modules.company.ui.dialog.QueryInviterDialog
import ezy.arch.router.Router
import me.dradalin.framework.ui.dialog.SharePosterToWeixinDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.backend.installCompany
import java.time.Duration

/** J20 my invite code and binding an inviter. */
@RunWith(RobolectricTestRunner::class)
class InviteCodeTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.finish()

    private fun openInviteCode() {
        // A plain AppCompatActivity gives the router an activity to start the invite-code screen
        // from.
        driver.launch(Intent(driver.app, AppCompatActivity::class.java))
        Router.of("user/inviteCode").go(driver.top!!)
        // The wait covers the code text, not just the activity, so the screen's data has arrived
        // before counts or buttons are read.
        driver.waitUntil { driver.top is InviteCodeActivity && driver.find("tv_invite_code")?.let { text(it).isNotEmpty() } == true }
    }

    private fun query(code: String) {
        // After a refused code the query dialog stays open, so a second query types into it again
        // instead of tapping bind.
        if (driver.dialog !is QueryInviterDialog) {
            driver.waitUntil { driver.find("btn_bind") != null }
            driver.click("btn_bind")
        }
        driver.waitUntil { driver.dialog is QueryInviterDialog }
        driver.type("et_code", code)
        // A button takes one click per half second (the clock only moves when told to).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        driver.click("btn")
    }

    @Test
    fun `my code and counts show, copy and share`() {
        val me = signIn(user("队长"))
        // This builds a chain of two: 好友 is invited by me, and 好友的好友 by 好友. That gives one direct
        // and one spread member, as the next assertions expect.
        bind(user("好友的好友"), bind(user("好友"), me))
        openInviteCode()
        assertEquals(code(me), text(driver.find("tv_invite_code")))
        assertEquals("1", text(driver.find("tv_direct_count")))
        assertEquals("1", text(driver.find("tv_spread_count")))
        driver.click("btn_copy")
        val clip = driver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard must hold exactly the code shown, which is YQ followed by my id.
        assertEquals(code(me), clip.primaryClip!!.getItemAt(0).text.toString())
        driver.click("btn_share")
        driver.waitUntil { driver.dialog is SharePosterToWeixinDialog }
    }

    @Test
    fun `a looked-up code is confirmed, bound, and then shows as my inviter`() {
        val me = signIn(user("新人"))
        val boss = user("老王")
        openInviteCode()
        // code(boss) is YQ plus 老王's id, so the backend finds 老王 and the confirmation dialog shows
        // that nickname.
        query(code(boss))
        driver.waitUntil { driver.dialog is BindInviterDialog }
        assertEquals("老王", text(driver.find("tv_nickname")))
        driver.click("btn")
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "绑定成功" }
        driver.waitUntil { driver.dialog == null && driver.find("tv_inviter_nickname")?.let { text(it) } == "老王" }
        // Once an inviter is bound, the bind button is expected to be gone from the screen.
        assertNull(driver.find("btn_bind"))
        // The binding is checked in the backend's users table as well as on screen.
        assertEquals(boss.getString("id"), backend.table("users").getJSONObject(me.getString("id")).getString("inviter"))
    }

    @Test
    fun `an unknown or own code gets the server's message and no confirmation`() {
        val me = signIn(user("新人"))
        openInviteCode()
        // YQ0 is expected to match no user, so the server's "not found" message is shown.
        query("YQ0")
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "邀请码不存在" }
        // My own code is tried second, through the same query dialog that is still open.
        query(code(me))
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "不能填写自己的邀请码" }
        assertTrue(driver.dialog is QueryInviterDialog)
    }

    @Test
    fun `binding a friend I invited is refused with the server's message`() {
        val me = signIn(user("队长"))
        val friend = bind(user("好友"), me)
        openInviteCode()
        // The friend's code resolves and is shown for confirmation; the refusal comes only from
        // the bind request.
        query(code(friend))
        driver.waitUntil { driver.dialog is BindInviterDialog }
        driver.click("btn")
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "不能绑定自己邀请的好友" }
        assertFalse(backend.table("users").getJSONObject(me.getString("id")).has("inviter"))
        // After the refusal the app should be back at the query dialog, and no inviter should have
        // been written.
        assertTrue(driver.dialog is QueryInviterDialog)
    }

    @Test
    fun `a bind refused without a message shows the general failure`() {
        signIn(user("新人"))
        val boss = user("老王")
        // Replaces the bind route with a 500 response whose message is null. With no server text
        // to show, the app must fall back to its general failure toast.
        backend.route("POST", "invitation/inviter/bind") { Backend.json(JSONObject().put("code", 500).put("message", JSONObject.NULL)).setResponseCode(500) }
        try {
            openInviteCode()
            query(code(boss))
            driver.waitUntil { driver.dialog is BindInviterDialog }
            driver.click("btn")
            driver.waitUntil { ShadowToast.getTextOfLatestToast() == "请求失败" }
        } finally {
            // The backend outlives this test, so the company routes are reinstalled even when an
            // assertion fails. Without this, later tests would still get the 500.
            backend.installCompany()
        }
    }
}
