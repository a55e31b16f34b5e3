/*
 * Checks the team tab, hosted alone in a plain activity: its counts and profit summary,
 * pull-to-refresh, the entries that open other screens, the share poster and the inviter card.
 * Data is seeded into the backend before hostTeamTab(), so it is there when the tab loads. A later
 * change only shows after a reload, as the refresh test relies on. Routes are recorded from setUp
 * on, so a route's request can be checked even without its screen.
 */
package com.ixremex.savingpot.modules.company

import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.modules.company.CompanyTestKit.bind
import com.ixremex.savingpot.modules.company.CompanyTestKit.code
import com.ixremex.savingpot.modules.company.CompanyTestKit.hostTeamTab
import com.ixremex.savingpot.modules.company.CompanyTestKit.profit
import com.ixremex.savingpot.modules.company.CompanyTestKit.profits
import com.ixremex.savingpot.modules.company.CompanyTestKit.routes
import com.ixremex.savingpot.modules.company.CompanyTestKit.signIn
import com.ixremex.savingpot.modules.company.CompanyTestKit.text
import com.ixremex.savingpot.modules.company.CompanyTestKit.user
import com.ixremex.savingpot.modules.company.ui.IncomeLogsActivity
import com.ixremex.savingpot.modules.company.ui.InviteCodeActivity
import com.ixremex.savingpot.modules.company.ui.InviteLogsActivity
import com.ixremex.savingpot.modules.company.ui.dialog.InviterInfoDialog
import com.ixremex.savingpot.modules.main.ui.WebActivity
import ezy.ui.widget.poster.Poster
import me.dradalin.framework.R as FrameworkR
import me.dradalin.framework.ui.dialog.SharePosterToWeixinDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** J17 the team tab, J21 my inviter's card. */
@RunWith(RobolectricTestRunner::class)
class TeamTabTest {
    private lateinit var driver: AppDriver
    /**
     * Today's date in the same yyyy-MM-dd form the seeded profit rows use, so that one row counts
     * as today's profit.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    @Before
    fun setUp() {
        driver = AppDriver()
        // Clears the route list at the start of each test, so routes.last() can only be a route
        // from this test.
        CompanyTestKit.recordRoutes()
    }

    @After
    fun tearDown() = driver.finish()

    @Test
    fun `team index fills the page with members, today's profit, the stage and its rate`() {
        val me = signIn(user("队长"))
        val friend = bind(user("小明"), me)
        // 小红 is invited by 小明, not by me, yet the member count of 2 is expected to include both
        // levels.
        bind(user("小红"), friend)
        profits(me, profit(today, "7.00", "5.00", "2.00"), profit("2024-01-01", "5.00", "5.00", "0.00"))
        hostTeamTab(driver)
        driver.waitUntil { driver.find("7.00") != null }
        assertEquals("2", text(driver.find("团队成员")!!.let { (it.parent as android.view.ViewGroup).getChildAt(1) }))
        assertTrue(driver.find("5.00") != null && driver.find("2.00") != null)
        // 12.00 is the sum of both days (7.00 + 5.00). 100.00 is expected next to it, with the
        // progress bar reading 12.
        assertTrue(driver.find("12.00") != null && driver.find("100.00") != null)
        assertEquals("10%", text(driver.find("tv_rate")))
        assertEquals(12, (driver.find("progressbar") as ProgressBar).progress)
        assertNull("no inviter, no card", driver.find("我的邀请人"))
    }

    @Test
    fun `pulling the page down reloads the team index`() {
        val me = signIn(user("队长"))
        hostTeamTab(driver)
        driver.waitUntil { driver.find("团队成员") != null }
        // The member count is read as the second child of the label's parent.
        val count = { text((driver.find("团队成员")!!.parent as android.view.ViewGroup).getChildAt(1)) }
        assertEquals("0", count())
        // The new friend is added after the first load, so only a reload can show the count of 1.
        bind(user("新人"), me)
        pull(driver.find("refresh")!!)
        driver.waitUntil { count() == "1" }
    }

    @Test
    fun `the entries open invite code, invite logs, income logs and the rule page`() {
        signIn(user("队长"))
        hostTeamTab(driver)
        driver.waitUntil { driver.find("团队成员") != null }
        (driver.find("团队成员")!!.parent as View).performClick()
        driver.waitUntil { driver.top is InviteLogsActivity }
        // Back plus settle returns to the host before the next entry is tapped.
        driver.top!!.onBackPressed(); driver.settle()
        (driver.find("今日收益")!!.parent.parent as View).performClick()
        driver.waitUntil { driver.top is IncomeLogsActivity }
        driver.top!!.onBackPressed(); driver.settle()
        driver.click("btn_invite")
        driver.waitUntil { driver.top is InviteCodeActivity }
        driver.top!!.onBackPressed(); driver.settle()
        driver.click("规则")
        driver.waitUntil { driver.top is WebActivity }
        // The rule page is expected as a WebActivity whose url extra is built from the backend's
        // address.
        assertEquals(AppDriver.backend.url + "h5/pages/team-rule.html", driver.top!!.intent.getStringExtra("url"))
    }

    @Test
    fun `share shows the poster with my code from team share`() {
        val me = signIn(user("队长"))
        hostTeamTab(driver)
        driver.waitUntil { driver.find("btn_share") != null }
        driver.click("btn_share")
        driver.waitUntil { driver.dialog is SharePosterToWeixinDialog }
        val poster = driver.dialog!!.findViewById<View>(FrameworkR.id.poster)
        // The poster's data is read from its private field. Its description must contain my code,
        // and its QR code must link to the invite page with that code.
        val data = poster.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(poster) as Poster.PosterData
        assertTrue(data.desc.contains(code(me)))
        assertEquals(AppDriver.backend.url + "h5/pages/invite.html?code=" + code(me), data.qrcode)
    }

    @Test
    fun `my inviter's card opens the inviter's contacts to copy and my contact editor`() {
        val boss = user("老王").put("phone", "13900001111").put("wx", "wang_wx").put("age", "32岁")
        // signIn returns the user, so the signed-in 队员 is the one bound to 老王 as inviter.
        bind(signIn(user("队员")), boss)
        hostTeamTab(driver)
        driver.waitUntil { driver.find("老王") != null }
        driver.click("img_avatar")
        driver.waitUntil { driver.dialog is InviterInfoDialog }
        assertEquals("(已实名)", text(driver.find("tv_identified")))
        assertEquals("13900001111", text(driver.find("tv_phone")))
        assertEquals("32岁", text(driver.find("tv_age")))
        // qq was never set on 老王, so it shows the placeholder and its copy button is expected to
        // be disabled.
        assertEquals("未设置", text(driver.find("tv_qq")))
        assertFalse(driver.find("btn_copy_qq")!!.isEnabled)
        driver.click("btn_copy_wx")
        val clip = driver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("wang_wx", clip.primaryClip!!.getItemAt(0).text.toString())
        driver.click("btn_contact")
        // Only the requested route is checked, as recorded by the interceptor set up in setUp.
        assertEquals("user/edit/contact", routes.last())
    }

    @Test
    fun `an inviter who hides contacts from invitees shows none`() {
        // isInviteeVisible set to "0" should hide wx and qq, even though both are set.
        val boss = user("老王").put("wx", "wang_wx").put("qq", "10001").put("isInviteeVisible", "0")
        bind(signIn(user("队员")), boss)
        hostTeamTab(driver)
        driver.waitUntil { driver.find("老王") != null }
        (driver.find("我的邀请人")!!.parent.parent as View).performClick()
        driver.waitUntil { driver.dialog is InviterInfoDialog }
        assertEquals("未设置", text(driver.find("tv_wx")))
        assertEquals("未设置", text(driver.find("tv_qq")))
    }

    /** A finger pulling the view's content down by 500 px. */
    private fun pull(view: View) {
        val t = SystemClock.uptimeMillis()
        // Down at y 10, moves to 60 and then 510, up at 510: a 500 px pull at x 100. Every event
        // carries the same time.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 510f, MotionEvent.ACTION_UP to 510f)
            .forEach { (action, y) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
        // Lets the refresh the pull starts run before the caller waits for its result.
        driver.settle()
    }
}
