/*
 * Checks the income-log list and the three-tab invite-log pager against profit rows and invitation
 * links seeded into the backend beforehand. Each test signs in, seeds data and opens the screen by
 * route from a plain host activity. It then waits until the loaded rows appear as text in the view
 * tree, because the screens load asynchronously.
 */
package com.ixremex.savingpot.modules.company

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.modules.company.CompanyTestKit.bind
import com.ixremex.savingpot.modules.company.CompanyTestKit.profit
import com.ixremex.savingpot.modules.company.CompanyTestKit.profits
import com.ixremex.savingpot.modules.company.CompanyTestKit.signIn
import com.ixremex.savingpot.modules.company.CompanyTestKit.user
import com.ixremex.savingpot.modules.company.ui.IncomeLogsActivity
import com.ixremex.savingpot.modules.company.ui.InviteLogsActivity
import ezy.arch.router.Router
import ezy.ui.fragment.SimplePagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J18 income logs, J19 invite logs. */
@RunWith(RobolectricTestRunner::class)
class TeamLogsTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.finish()

    private fun open(route: String) {
        // A bare activity gives the router a context to start from; the screen under test opens on
        // top of it.
        driver.launch(android.content.Intent(driver.app, androidx.appcompat.app.AppCompatActivity::class.java))
        Router.of(route).go(driver.top!!)
        driver.settle()
    }

    @Test
    fun `income logs list team profit a page at a time`() {
        val me = signIn(user("队长"))
        // Twelve rows, dated 2024-01-20 down to 2024-01-09. Row i has profit i.50, so the last row
        // (i = 11) is 11.50.
        profits(me, *Array(12) { profit("2024-01-%02d".format(20 - it), "$it.50", "$it.00", "0.50") })
        open("company/incomelogs")
        driver.waitUntil { driver.top is IncomeLogsActivity && driver.find("2024-01-20") != null }
        val list = driver.find("list") as RecyclerView
        // The first page holds 10 rows plus one footer item.
        assertEquals(10 + 1, list.adapter!!.itemCount)
        // Scrolling to position 10, the footer, should load the next page. Its two remaining rows
        // make 12 plus the footer.
        list.scrollToPosition(10)
        driver.waitUntil { list.adapter!!.itemCount == 12 + 1 }
        list.scrollToPosition(12)
        // This footer text is expected once the server has no further rows.
        driver.waitUntil { driver.find("没有更多数据了") != null }
        assertNotNull(driver.find("11.50"))
    }

    @Test
    fun `each invite logs tab lists its own friends`() {
        val me = signIn(user("队长"))
        val active = bind(user("实名好友"), me)
        bind(user("未实名好友", identified = false), me)
        bind(user("好友的好友"), active)
        open("invite/logs")
        driver.waitUntil { driver.top is InviteLogsActivity }
        val pager = driver.find("pager") as ViewPager
        // Selects tab i and returns the view of that tab's fragment, or null if the adapter has
        // not made it yet. Searching inside it keeps the other tabs' rows out of the match.
        fun page(i: Int): View? {
            (driver.find("tabs") as TabLayout).getTabAt(i)!!.select()
            driver.settle()
            return (pager.adapter as SimplePagerAdapter).get(i)?.view
        }
        // Tab 0 is expected to hold identified direct friends, tab 1 friends of friends, and tab 2
        // friends not yet identified.
        driver.waitUntil { driver.find("实名好友", page(0)) != null }
        assertNull(driver.find("未实名好友", page(0)))
        driver.waitUntil { driver.find("好友的好友", page(1)) != null }
        assertNull(driver.find("实名好友", page(1)))
        driver.waitUntil { driver.find("未实名好友", page(2)) != null }
        assertNull(driver.find("实名好友", page(2)))
    }

    @Test
    fun `the tab argument opens invite logs on that tab`() {
        val me = signIn(user("队长"))
        bind(user("未实名好友", identified = false), me)
        // tab=unactive is expected to select the third tab (index 2), where the unidentified
        // friend is listed.
        open("invite/logs?tab=unactive")
        // The loading dialog of the first page's request may still cover the screen.
        driver.waitUntil { driver.top is InviteLogsActivity && driver.find("tabs") != null }
        assertEquals(2, (driver.find("tabs") as TabLayout).selectedTabPosition)
        val pager = driver.find("pager") as ViewPager
        driver.waitUntil { driver.find("未实名好友", (pager.adapter as SimplePagerAdapter).get(2)?.view) != null }
    }
}
