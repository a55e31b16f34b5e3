/*
 * Robolectric tests that drive the game board through GameHost and AppDriver. Each test seeds the
 * game record, opens the board, and drags or clicks. It then waits until host.grid() and
 * host.shown() match the expected level lists, where 0 is an empty slot and seeded levels fill
 * slots from 0. Every test gets a new driver and host, and the host is closed after it.
 */
package com.ixremex.rensheng.modules.game

import android.widget.TextView
import com.ixremex.savingpot.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J8: the game tab's board against the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameBoardTest {
    private val backend = AppDriver.backend
    private lateinit var driver: AppDriver
    private lateinit var host: GameHost

    @Before
    fun setUp() {
        driver = AppDriver()
        host = GameHost(driver)
    }

    /**
     * Runs after every test, including failing ones.
     */
    @After
    fun tearDown() = host.close()

    /**
     * The cast fails when nothing, or a view that is not a TextView, is found under that id.
     */
    private fun text(id: String) = (driver.find(id) as TextView).text.toString()

    @Test
    fun `the board comes from the server and two equal items merge into the next level`() {
        // Marked seen so that the guide overlay, checked in the last test, does not cover the
        // board.
        host.guideSeen()
        host.open()
        // The unseeded board: two level-1 items in the first 2 of 12 slots.
        assertEquals(listOf(1, 1) + List(10) { 0 }, host.shown())
        assertEquals("500", text("tv_gold_icon"))
        // 2/秒 is one per level-1 item; with three of them the buy test expects 3/秒.
        assertEquals("2/秒", text("tv_speed"))

        // Slot 0 dropped on slot 1, which holds the same level, so they merge into slot 1.
        host.drag(host.children()[0], host.children()[1])
        host.advance(500)
        driver.waitUntil { host.grid()[1] == 2 }
        assertEquals(listOf(0, 2), host.grid().take(2))
        assertEquals(2, host.children()[1].item.level)
        // Follows the highest level reached, here rising from 1 to 2.
        assertEquals(2, Game.maxLevel.value)
    }

    @Test
    fun `an item dropped on an empty slot moves, on another item they swap, and a reconnect sees it`() {
        host.seed(listOf(1, 2))
        host.open()
        // Onto an empty slot it moves: [1,2,0] becomes [0,2,1].
        host.drag(host.children()[0], host.children()[2])
        driver.waitUntil { host.grid().take(3) == listOf(0, 2, 1) }
        // Level 2 onto level 1: different levels swap, so [0,2,1] becomes [0,1,2].
        host.drag(host.children()[1], host.children()[2])
        driver.waitUntil { host.grid().take(3) == listOf(0, 1, 2) }
        assertEquals(listOf(0, 1, 2), host.shown().take(3))

        // Finishing and reopening loads the board again, which must keep the swapped order.
        driver.finish()
        host.open()
        assertEquals(listOf(0, 1, 2), host.shown().take(3))
    }

    @Test
    fun `two items of level 37 make the top item by the super merge, and two top items do not merge`() {
        // Seeded at 37 so the stored maxLevel can be seen rising to 38.
        host.seed(listOf(37, 37, 38, 38)) { put("maxLevel", 37) }
        host.open()
        host.drag(host.children()[0], host.children()[1])
        host.advance(500)
        driver.waitUntil { host.grid()[1] == 38 }
        assertEquals(38, host.game().getInt("maxLevel"))

        // Two level-38 items: slots 2 and 3 both stay 38 in both lists, and no toast appears.
        host.drag(host.children()[2], host.children()[3])
        host.advance(500)
        assertEquals(listOf(0, 38, 38, 38), host.shown().take(4))
        assertEquals(listOf(0, 38, 38, 38), host.grid().take(4))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `the buy button buys the suggested item into the first free slot for its price`() {
        // Slot 1 is the first free slot, and 500 − 100 leaves 400 coins.
        host.seed(listOf(1, 0, 1), coin = 500)
        host.open()
        driver.waitUntil { text("tv_price") == "100" }
        driver.click("fl_buy")
        driver.waitUntil { host.grid().take(3) == listOf(1, 1, 1) }
        driver.waitUntil { text("tv_gold_icon") == "400" }
        assertEquals("3/秒", text("tv_speed"))
    }

    @Test
    fun `the garbage can recycles for half the price once confirmed and the warehouse bags an item until it is full`() {
        // A capacity of 1 lets the warehouse take one item only.
        host.seed(listOf(3, 2, 1)) { put("capacity", 1) }
        host.open()
        // The drop on the garbage can waits for the 回收 confirmation, so slot 0 still holds level
        // 3.
        host.drag(host.children()[0], host.fragment.binding.flGarbage)
        assertEquals(3, host.grid()[0])
        driver.click("回收")
        driver.waitUntil { host.grid()[0] == 0 }
        // Recycling level 3 turns the seeded 500 coins into 700.
        driver.waitUntil { text("tv_gold_icon") == "700" }

        host.drag(host.children()[1], host.fragment.binding.ivWarehouse)
        driver.waitUntil { host.grid()[1] == 0 }
        // The bag counts items per level, keyed by the level as a string.
        assertEquals(1, host.game().getJSONObject("bag").getInt("2"))
        driver.waitUntil { Game.bagUsed.value == 1 }

        host.drag(host.children()[2], host.fragment.binding.ivWarehouse)
        // A second item is over capacity 1: a toast appears, and slot 2 keeps its item in both
        // lists.
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "仓库已满" }
        assertEquals(1, host.grid()[2])
        assertEquals(1, host.shown()[2])
    }

    @Test
    fun `free coins are paid when the countdown allows, then counted down, and coins tick up by the speed`() {
        host.seed(listOf(1, 1))
        host.open()
        driver.waitUntil { text("tv_countdown") == "可领取" }
        driver.click("ll_get_freecoin")
        driver.waitUntil { driver.find("恭喜获得") != null }
        // The reward dialog offers +120, and confirming it turns 500 into 620.
        assertEquals("+120", text("tv_value"))
        driver.click("确定")
        assertEquals("620", text("tv_gold_icon"))
        assertEquals("02:00", text("tv_countdown"))

        // After 3 s the countdown reads 02:00 → 01:57, and coins read 620 + 3 × 2/秒 = 626.
        host.advance(3000)
        assertEquals("01:57", text("tv_countdown"))
        assertEquals("626", text("tv_gold_icon"))

        // An early claim gives a toast, and the stored coin stays at 620.
        driver.click("ll_get_freecoin")
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "还没到领取时间" }
        assertEquals("620", host.game().getString("coin"))
    }

    @Test
    fun `the first-run guide shows the board then the buy button, and dialogs wait until it is gone`() {
        // Seeds the guide as unseen, with lastSeen 10 s before GameHost.NOW, which leads to the
        // 离线收益 dialog expected at the end.
        host.seed(listOf(1, 1), guideSeen = false) { put("lastSeen", GameHost.NOW - 10_000) }
        val fragment = host.open()
        val decor = fragment.requireActivity().window.decorView
        // The guide text is looked up in the activity's decor view.
        driver.waitUntil { driver.find("tv", decor) != null }
        assertTrue((driver.find("tv", decor) as TextView).text.contains("相同的物品"))
        // No dialog may appear while the guide is up.
        assertNull(driver.dialog)

        // Each tap moves the guide forward: board text, then buy text, then gone.
        host.tapGuide()
        assertTrue((driver.find("tv", decor) as TextView).text.contains("购买"))
        host.tapGuide()
        assertNull(driver.find("tv", decor))
        assertTrue(fragment.showGuide)
        // The offline-earnings dialog appears only once the guide has closed.
        driver.waitUntil { driver.find("离线收益") != null }
    }
}
