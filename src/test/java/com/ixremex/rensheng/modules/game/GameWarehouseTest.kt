/*
 * Covers the warehouse opened from the board: listing the bag, taking an item out onto the board,
 * buying capacity, and the refusals. openWarehouse only taps the board's button, so host.open must
 * come first. Rows are compared after sorting because their order is not fixed. The title shows
 * used and total capacity.
 */
package com.ixremex.rensheng.modules.game

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixremex.rensheng.modules.game.ui.WarehouseActivity
import com.ixremex.savingpot.AppDriver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J12: the warehouse, opened from the board. */
@RunWith(RobolectricTestRunner::class)
class GameWarehouseTest {
    private lateinit var driver: AppDriver
    private lateinit var host: GameHost

    @Before
    fun setUp() {
        driver = AppDriver()
        host = GameHost(driver)
    }

    @After
    fun tearDown() = host.close()

    private fun openWarehouse(): WarehouseActivity {
        driver.click("仓库")
        driver.waitUntil { driver.top is WarehouseActivity }
        return driver.top as WarehouseActivity
    }

    /**
     * find searches the top of the screen, so while the capacity dialog shows, this reads the
     * dialog's title instead.
     */
    private fun title() = (driver.find("tv_title") as TextView).text.toString()

    /** The rows as "<level> x<count>". */
    private fun rows(warehouse: WarehouseActivity): List<String> {
        val list = warehouse.findViewById<RecyclerView>(R.id.list)
        // Each row comes from the holder at its position, so every row must already be laid out.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .map { it.findViewById<TextView>(R.id.tv_name).text.toString() + " " + it.findViewById<TextView>(R.id.tv_count).text }
    }

    @Test
    fun `the warehouse shows its items, a tap takes one out onto the board, and the capacity grows once its price is confirmed`() {
        // The bag holds two level 3 items and one level 5, which is 3 of the seeded capacity of 5.
        host.seed(listOf(1), coin = 6000) { put("bag", JSONObject().put("3", 2).put("5", 1)) }
        host.open()
        val warehouse = openWarehouse()
        driver.waitUntil { title() == "仓库容量 3/5" }
        assertEquals(listOf("Lv.3 x2", "Lv.5 x1"), rows(warehouse).sorted())

        // The row order is not fixed, so the level 3 row is picked by its name.
        val list = warehouse.findViewById<RecyclerView>(R.id.list)
        (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tv_name).text == "Lv.3" }.performClick()
        // The item goes to the first empty slot, next to the seeded level 1, and the bag falls to
        // 2/5.
        driver.waitUntil { host.grid().take(2) == listOf(1, 3) }
        driver.waitUntil { title() == "仓库容量 2/5" }
        assertEquals(listOf("Lv.3 x1", "Lv.5 x1"), rows(warehouse).sorted())

        driver.click("tv_add_capacity")
        driver.waitUntil { driver.find("购买仓库容量+1") != null }
        // Capacity costs 5000 here; confirming leaves 6000 - 5000 = 1000 coins and raises the
        // capacity to 6.
        assertEquals("金币 5000 ", (driver.find("tv_title") as TextView).text.toString())
        driver.click("确定")
        driver.waitUntil { title() == "仓库容量 2/6" }
        assertEquals("1000", host.game().getString("coin"))

        driver.back()
        assertEquals(listOf(1, 3), host.shown().take(2))
    }

    @Test
    fun `the price is asked again after a refusal but not by a warehouse opened later, and what cannot be done is told`() {
        // Twelve items fill the board, and 100 coins cannot pay for capacity.
        host.seed(List(12) { 1 }, coin = 100) { put("bag", JSONObject().put("2", 1)) }
        host.open()
        openWarehouse()
        driver.click("tv_add_capacity")
        driver.waitUntil { driver.find("购买仓库容量+1") != null }
        // Closing the price dialog dismisses it; the next tap must ask for the price again.
        driver.click("btn_close")
        assertNull(driver.dialog)
        driver.click("tv_add_capacity")
        driver.waitUntil { driver.find("购买仓库容量+1") != null }
        driver.click("确定")
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "金币不足" }
        assertEquals(5, host.game().getInt("capacity"))

        // onBackPressed is called on the activity itself, and settle then removes the finished
        // warehouse from the stack.
        driver.top!!.onBackPressed()
        driver.settle()
        val warehouse = openWarehouse()
        // A warehouse opened again does not ask for the price on its own.
        assertNull(driver.dialog)
        warehouse.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "格子已满" }
        // The full board refuses the item, and the bag keeps its one level 2.
        assertEquals(1, host.game().getJSONObject("bag").getInt("2"))
    }
}
