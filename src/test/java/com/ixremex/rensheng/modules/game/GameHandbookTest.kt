/*
 * Robolectric tests of the handbook screen opened with 图鉴 from the board. They check its rows
 * against the seeded level, then change the backend and pull the list down with synthetic touches
 * to refresh it. One refresh succeeds and one fails. Each test builds its own driver and host, and
 * the host is closed afterwards.
 */
package com.ixremex.rensheng.modules.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixremex.rensheng.modules.game.ui.HandbookActivity
import com.ixremex.savingpot.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.backend.installGame

/** J10: the handbook, opened from the board, lists the items the user has reached; pulling refreshes it. */
@RunWith(RobolectricTestRunner::class)
class GameHandbookTest {
    private val backend = AppDriver.backend
    private lateinit var driver: AppDriver
    private lateinit var host: GameHost

    @Before
    fun setUp() {
        driver = AppDriver()
        host = GameHost(driver)
    }

    @After
    fun tearDown() = host.close()

    /** Pulls [view] down with a finger by 300dp. */
    private fun pull(view: View) {
        // The finger starts at the view's horizontal centre, 10 px below its top, in window
        // coordinates.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val x = location[0] + view.width / 2f
        val y = location[1] + 10f
        val dp = view.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        // A down, moves to 20, 150 and 300 dp, then an up, each event 16 ms after the last. They
        // are sent to the root view so the enclosing views see them as window touches.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 20 * dp, MotionEvent.ACTION_MOVE to 150 * dp,
            MotionEvent.ACTION_MOVE to 300 * dp, MotionEvent.ACTION_UP to 300 * dp).forEachIndexed { i, (action, dy) ->
            val event = MotionEvent.obtain(t, t + i * 16L, action, x, y + dy, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        driver.settle()
    }

    @Test
    fun `the handbook lists the items reached so far, and a pull shows a newly reached one`() {
        // A board at level 3 is expected to list three handbook rows.
        host.seed(listOf(3))
        host.open()
        driver.click("图鉴")
        driver.waitUntil { driver.top is HandbookActivity }
        val list = driver.top!!.findViewById<RecyclerView>(R.id.list)
        driver.waitUntil { list.adapter!!.itemCount == 3 }
        assertEquals("物品图鉴", (driver.find("tv_title") as TextView).text.toString())
        assertNotNull(driver.find("摇摇椅"))
        assertNotNull(driver.find("获得方式：两个Lv.1奶瓶合成"))

        // The change happens under the backend's lock. Raising maxLevel to 4 makes the next load
        // return four rows.
        synchronized(backend) { backend.table("games").getJSONObject(host.uid).put("maxLevel", 4) }
        pull(driver.find("refresh")!!)
        driver.waitUntil { list.adapter!!.itemCount == 4 }
        // The fourth row is below the screen.
        list.scrollToPosition(3)
        driver.settle()
        driver.waitUntil { driver.find("ABC识字卡") != null }
        // A translationY of 0 means the pulled list has returned to rest.
        assertEquals(0f, list.translationY)
    }

    @Test
    fun `a pull whose request fails still closes`() {
        host.seed(listOf(3))
        host.open()
        driver.click("图鉴")
        val list = driver.top!!.findViewById<RecyclerView>(R.id.list)
        driver.waitUntil { list.adapter!!.itemCount == 3 }
        // The handbook GET answers 500 with a message, which the toast must then show.
        backend.route("GET", "game/handbook") { Backend.error(500, "服务器繁忙") }
        try {
            pull(driver.find("refresh")!!)
            driver.waitUntil { ShadowToast.getTextOfLatestToast() == "服务器繁忙" }
            // Even after the failed request, the list returns to rest.
            assertEquals(0f, list.translationY)
        } finally {
            // Runs even if the test fails, so the shared backend serves the normal game routes to
            // later tests.
            backend.installGame()
        }
    }
}
