/*
 * Drives the wheel dialog through a GameHost. Each test fixes the server's draw through
 * lotteryPrize, seeds tickets and coins, opens the board, taps the lottery entry, and then reads
 * the dialog's coupon count, its rotation and the prize dialogs that follow. spin waits for the
 * server's ticket count before it runs the looper, so the wheel's stop is only checked after the
 * server has answered. tearDown closes the host and puts the draw back to random, since
 * lotteryPrize is shared by every later test.
 */
package com.ixremex.rensheng.modules.game

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.ixremex.rensheng.modules.game.dialog.LotteryDialog
import com.ixremex.savingpot.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.lotteryPrize

/** J13: the lucky wheel, opened from the board's lottery entry. */
@RunWith(RobolectricTestRunner::class)
class GameLotteryTest {
    private lateinit var driver: AppDriver
    private lateinit var host: GameHost

    @Before
    fun setUp() {
        driver = AppDriver()
        host = GameHost(driver)
    }

    @After
    fun tearDown() {
        host.close()
        // nextInt(1, 11) gives a prize from 1 to 10 again; a fixed draw left here would carry over
        // into other tests.
        lotteryPrize = { kotlin.random.Random.nextInt(1, 11) }
    }

    private fun openWheel(): Dialog {
        driver.click("tv_lottery")
        // click has settled once already, but the dialog may show later, so the wait polls until
        // the top activity's showing dialog is the wheel.
        driver.waitUntil { driver.dialog is LotteryDialog }
        return driver.dialog!!
    }

    private fun view(wheel: Dialog, id: Int): View = wheel.findViewById(id)

    private fun coupon(wheel: Dialog) = (view(wheel, R.id.tv_coupon) as TextView).text.toString()

    /** Starts the wheel and lets it run until it stops. */
    private fun spin(wheel: Dialog, ticketsLeft: Int) {
        driver.click("btn_start")
        // The server's count falling to ticketsLeft shows the spin was charged. settle then lets
        // the reply reach the dialog, and 8000 ms of looper time run the wheel's turn to its end.
        driver.waitUntil { host.game().getInt("tickets") == ticketsLeft }
        driver.settle()
        host.advance(8000)
    }

    @Test
    fun `a spin costs a ticket and stops on the prize the server draws`() {
        lotteryPrize = { 3 }
        host.seed(listOf(1, 1)) { put("tickets", 2) }
        host.open()
        val wheel = openWheel()
        // The coupon text is "X" plus the ticket count: 2 seeded tickets show as X2, and while
        // there are tickets the video entry stays hidden.
        assertEquals("X2", coupon(wheel))
        assertEquals(View.GONE, view(wheel, R.id.get_coupon).visibility)

        spin(wheel, 1)
        driver.waitUntil { driver.find("恭喜获得中量金币") != null }
        assertEquals("+240", (driver.find("tv_value") as TextView).text.toString())
        // Prize 3 is the wheel's first sector: the wheel stops after four whole turns.
        assertEquals(1440f, view(wheel, R.id.lottery).rotation)
        assertEquals("X1", coupon(wheel))
        // Coins are kept as a string: the 500 seeded plus the 240 shown gives 740.
        assertEquals("740", host.game().getString("coin"))
    }

    @Test
    fun `without tickets start is off, and a video brings five`() {
        host.seed(listOf(1))
        host.open()
        val wheel = openWheel()
        // No tickets are seeded, so the count reads X0 and start is disabled.
        assertEquals("X0", coupon(wheel))
        assertFalse(view(wheel, R.id.btn_start).isEnabled)

        driver.click("get_coupon")
        assertTrue((driver.find("tv_tips") as TextView).text.contains("10次"))
        driver.click("看视频获得")
        // The video adds 5 tickets (X0 to X5) and uses one of the 10 seeded adTickets, leaving 9.
        driver.waitUntil { coupon(wheel) == "X5" }
        assertTrue(view(wheel, R.id.btn_start).isEnabled)
        assertEquals(View.GONE, view(wheel, R.id.get_coupon).visibility)
        assertEquals(9, host.game().getInt("adTickets"))
    }

    @Test
    fun `hours of age add to the growth, and the wheel opened again does not replay the last prize`() {
        lotteryPrize = { 8 }
        host.seed(listOf(1)) { put("tickets", 1); put("hours", 20) }
        host.open()
        val wheel = openWheel()
        spin(wheel, 0)
        driver.waitUntil { driver.find("年龄增长") != null }
        assertEquals("+8小时", (driver.find("tv_message") as TextView).text.toString())
        assertEquals(1, host.game().getInt("score"))
        // The 20 seeded hours plus the 8 shown make 28; the server is expected to end with score 1
        // and hours 4.
        assertEquals(4, host.game().getInt("hours"))
        driver.click("确定")
        view(wheel, R.id.btn_close).performClick()

        val again = openWheel()
        // The reopened wheel is left to run for 8000 ms. It must still be the showing dialog and
        // still at rotation 0, so the last spin is not played again.
        host.advance(8000)
        assertTrue(driver.dialog === again)
        assertEquals(0f, view(again, R.id.lottery).rotation)
    }

    @Test
    fun `a box opens by video for ten times the coins, once`() {
        lotteryPrize = { 10 }
        host.seed(listOf(1, 1)) { put("tickets", 1) }
        host.open()
        spin(openWheel(), 0)
        driver.waitUntil { driver.find("获得宝箱翻10倍") != null }
        driver.click("看视频领取")
        // The 500 seeded coins become 1700 once the box video is paid.
        driver.waitUntil { host.game().getString("coin") == "1700" }
        driver.waitUntil { driver.find("宝箱奖励") != null }

        // A second request through C2S.advertPlay after the box is paid ends in a toast, and the
        // game no longer holds a box field.
        C2S.advertPlay(3)
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "没有可开的宝箱" }
        assertNull(host.game().opt("box"))
    }
}
