/*
 * Tests the Me tab fragment outside MainActivity. showMe launches a bare FragmentActivity, takes
 * the fragment Koin binds under the name me and adds it to the content view. The tests then wait
 * for backend data to fill it. The fragment is kept in a field so a test can hide and show it as
 * the tab bar would. Taps on its rows and buttons must open the screens they route to.
 */
package com.ixremex.savingpot.modules.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.modules.main.ui.MessageListActivity
import com.ixremex.savingpot.modules.user.ui.answer.AnswerActivity
import com.ixremex.savingpot.modules.user.ui.user.UserInfoActivity
import me.dradalin.framework.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/** J22: the Me tab (Koin "me"), hosted in a plain FragmentActivity. */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.finish()

    /**
     * Set by showMe; a test must call showMe before using it.
     */
    private lateinit var me: Fragment

    private fun showMe(): FragmentActivity {
        // A plain host, so the fragment is checked without MainActivity's tabs.
        val host = driver.launch(Intent(driver.app, FragmentActivity::class.java)) as FragmentActivity
        me = GlobalContext.get().get<Fragment>(named("me"))
        // commitNow attaches the fragment at once, so its views exist before settle runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
        driver.settle()
        return host
    }

    /**
     * Gives null when the view is missing or not a TextView, so waits can poll before the screen
     * fills.
     */
    private fun text(id: String) = (driver.find(id) as? TextView)?.text?.toString()

    @Test
    fun `the me tab shows the user, the server's menus and unread messages, and opens what they name`() {
        val user = driver.signInUser("小明")
        showMe()
        // The wait covers three loads: the server's menu, the user's name and the unread count.
        driver.waitUntil { driver.find("我的钱包") != null && text("tv_user_name") == "小明" && text("tv_unread") == "1" }
        assertEquals("ID:" + user.getString("id"), text("tv_id"))
        assertNotNull(driver.find("1.00元"))

        // The row (the title's parent) carries the route.
        (driver.find("每日答题")!!.parent as View).performClick()
        // Each opened screen is finished and settled, so the host is on top again before the next
        // tap.
        driver.settle()
        driver.waitUntil { driver.top is AnswerActivity }
        driver.top!!.finish()
        driver.settle()
        driver.click("btn_message")
        driver.waitUntil { driver.top is MessageListActivity }
        driver.top!!.finish()
        driver.settle()
        driver.click("lyt_user_info")
        driver.waitUntil { driver.top is UserInfoActivity }
    }

    @Test
    fun `showing the tab again redraws the menus once and keeps the shared user data whole`() {
        driver.signInUser("小红")
        val host = showMe()
        driver.waitUntil { driver.find("我的钱包") != null }
        // As the tab bar does: hide the tab, then show it again.
        host.supportFragmentManager.beginTransaction().hide(me).commitNow()
        host.supportFragmentManager.beginTransaction().show(me).commitNow()
        // settle is given 800, so a redraw started by show has had time to run before the rows are
        // counted.
        driver.settle(800)
        // One child means the menus were drawn once, not added again on show.
        assertEquals(1, host.findViewById<LinearLayout>(com.ixremex.savingpot.modules.user.R.id.ll_menu).childCount)
        // The shared user must still carry its nickname after the tab reloads.
        assertEquals("小红", UserData.value.nickname)
        assertEquals("小红", text("tv_user_name"))
    }

    @Test
    fun `the sound switch is the one preference the profile and the game read`() {
        driver.signInUser()
        showMe()
        // Reads the app's default shared preferences file, named after the package plus
        // _preferences.
        val prefs = driver.app.getSharedPreferences(driver.app.packageName + "_preferences", Context.MODE_PRIVATE)
        // The switch starts off for a new user.
        assertTrue(!(driver.find("switch_voice") as Switch).isChecked)
        driver.click("switch_voice")
        // The tap writes isPlayerEnable at once, with no wait.
        assertTrue(prefs.getBoolean("isPlayerEnable", false))
        driver.open("user/info", UserInfoActivity::class.java)
        // The profile screen's switch reads the same key, so it opens already on.
        assertTrue((driver.find("switch_voice") as Switch).isChecked)
    }
}
