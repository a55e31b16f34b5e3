/*
 * Drives the goods shop reached from the board. Each test seeds a grid and coins, opens the shop
 * by its text button, and reads the price, lock and gold views of its list rows. Purchases are
 * checked first on the server's grid and coins, then on the board after going back, so the shop
 * and the board are seen to agree.
 */
package com.ixremex.rensheng.modules.game

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixremex.rensheng.modules.game.ui.GoodsShopActivity
import com.ixremex.savingpot.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J9: the shop, opened from the board, against the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameShopTest {
    private lateinit var driver: AppDriver
    private lateinit var host: GameHost

    @Before
    fun setUp() {
        driver = AppDriver()
        host = GameHost(driver)
    }

    @After
    fun tearDown() = host.close()

    private fun openShop(): GoodsShopActivity {
        host.open()
        driver.click("商店")
        driver.waitUntil { driver.top is GoodsShopActivity }
        return driver.top as GoodsShopActivity
    }

    /** The row of item [itemId] (the list starts at item 1). */
    private fun row(shop: GoodsShopActivity, itemId: Int): View =
        shop.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(itemId - 1)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun `the shop locks the items above the largest buyable one, and a tap buys onto the board at a rising price`() {
        host.seed(listOf(5, 5), coin = 1000)
        val shop = openShop()
        // 37 rows, locked ones included, one per item starting at item 1.
        assertEquals(37, shop.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        assertEquals("1000", text(shop.window.decorView, R.id.tv_gold))
        // With two level 5 items on the board, level 3 is offered at 400, while level 4 shows a
        // lock in place of its price.
        assertEquals("400", text(row(shop, 3), R.id.tv_gold))
        assertEquals(View.VISIBLE, row(shop, 3).findViewById<View>(R.id.ll_price).visibility)
        assertEquals(View.GONE, row(shop, 4).findViewById<View>(R.id.ll_price).visibility)
        assertEquals(View.VISIBLE, row(shop, 4).findViewById<View>(R.id.ll_lock).visibility)

        row(shop, 3).performClick()
        // The bought item goes to the first empty slot, index 2. 1000 - 400 leaves 600, and the
        // next level 3 then costs 440.
        driver.waitUntil { host.grid().take(3) == listOf(5, 5, 3) }
        driver.waitUntil { text(shop.window.decorView, R.id.tv_gold) == "600" }
        driver.waitUntil { text(row(shop, 3), R.id.tv_gold) == "440" }

        // Tapping the locked row is refused with a toast and costs nothing.
        row(shop, 4).performClick()
        driver.settle()
        assertEquals("不能购买该等级的物品", ShadowToast.getTextOfLatestToast())
        assertEquals("600", host.game().getString("coin"))

        driver.back()
        // Back on the board, the shown slots match the server's grid.
        assertEquals(listOf(5, 5, 3), host.shown().take(3))
    }

    @Test
    fun `without enough coins nothing is bought and the server's offer of a video shows back on the board`() {
        host.seed(listOf(1), coin = 50)
        val shop = openShop()
        // 50 coins cannot pay for level 1, and the prompt with the video offer shows only once the
        // user is back on the board.
        row(shop, 1).performClick()
        driver.settle()
        driver.back()
        driver.waitUntil { driver.find("金币不足") != null }
        assertEquals("+100", (driver.find("tv_value") as TextView).text.toString())
        assertEquals("50", host.game().getString("coin"))
        // Nothing is taken: the coins stay at 50 and the grid keeps one item.
        assertEquals(listOf(1) + List(11) { 0 }, host.grid())
    }
}
