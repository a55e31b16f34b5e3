/*
 * Tests the reward dialogs the board shows. Each test seeds the game and then opens the board
 * through GameHost. Amounts are checked both on screen and in the server's game, where coins are
 * stored as a string. Each test waits first for the server's coins and then for the dialog that
 * reports them.
 */
package com.ixremex.rensheng.modules.game

import android.widget.TextView
import com.ixremex.rensheng.modules.game.data.AdvertInfo
import com.ixremex.savingpot.AppDriver
import me.dradalin.framework.LiveBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J14: the board's reward dialogs (not enough coins → a video, offline coins → a share). */
@RunWith(RobolectricTestRunner::class)
class GameRewardsTest {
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

    private fun text(id: String) = (driver.find(id) as TextView).text.toString()

    @Test
    fun `not enough coins to buy, the video pays the coins the prompt offered`() {
        host.seed(listOf(1), coin = 50)
        host.open()
        driver.click("fl_buy")
        driver.waitUntil { driver.find("金币不足") != null }
        // 50 coins are not enough to buy, so the prompt offers 100 coins.
        assertEquals("+100", text("tv_value"))

        driver.click("看视频获得")
        driver.waitUntil { host.game().getString("coin") == "150" }
        driver.waitUntil { driver.find("看视频奖励") != null }
        // The buy is not retried: only the coins change (50 + 100 = 150), and the grid keeps its
        // single item.
        assertEquals("150", (driver.top!!.findViewById<TextView>(R.id.tv_gold_icon)).text.toString())
        assertEquals(listOf(1) + List(11) { 0 }, host.grid())
    }

    @Test
    fun `a watched video pays once`() {
        host.seed(listOf(1), coin = 50)
        host.open()
        driver.click("fl_buy")
        driver.waitUntil { driver.find("金币不足") != null }
        driver.click("看视频获得")
        driver.waitUntil { host.game().getString("coin") == "150" }

        // Collecting again with the log id of the video just paid, read from LiveBus, must be
        // refused with a toast and must leave the coins at 150.
        C2S.advertCollect(LiveBus.with<AdvertInfo>().value!!.logId)
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "奖励已领取" }
        assertEquals("150", host.game().getString("coin"))
    }

    @Test
    fun `offline coins are credited on return, and sharing the poster pays them once more`() {
        // lastSeen is 100 000 ms before the host's fixed clock, so the app sees the user as away
        // for that long.
        host.seed(listOf(1, 1), coin = 500) { put("lastSeen", GameHost.NOW - 100_000) }
        host.open()
        driver.waitUntil { driver.find("离线收益") != null }
        assertEquals("+200", text("tv_value"))
        driver.waitUntil { host.game().getString("coin") == "700" }

        driver.click("分享再领一份")
        driver.waitUntil { driver.find("btn_friend") != null }
        driver.click("btn_friend")
        // Sharing pays the 200 again, so 700 becomes 900.
        driver.waitUntil { host.game().getString("coin") == "900" }
        driver.waitUntil { driver.find("分享奖励") != null }
    }
}
