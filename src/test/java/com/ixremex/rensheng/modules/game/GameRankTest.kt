/*
 * Checks the ranking screen against a games table that holds only this test's user, with 800
 * coins, and four other players with 3000, 2000, 1000 and 500 coins. The board is opened through
 * GameHost and the ranking is reached by its text button. Rows are read from the RecyclerView by
 * adapter position once the adapter holds them. setUp replaces the table before calling host.seed,
 * so the user's game survives the reset.
 */
package com.ixremex.rensheng.modules.game

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixremex.rensheng.modules.game.ui.RankingListActivity
import com.ixremex.savingpot.AppDriver
import me.dradalin.framework.ui.dialog.SharePosterToWeixinDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J11: the ranking, opened from the board, and its share poster. */
@RunWith(RobolectricTestRunner::class)
class GameRankTest {
    private val backend = AppDriver.backend
    private lateinit var driver: AppDriver
    private lateinit var host: GameHost

    @Before
    fun setUp() {
        driver = AppDriver()
        host = GameHost(driver)
        // Only this test's players: the backend is shared by every test of the run.
        synchronized(backend) { backend.db.put("games", JSONObject()) }
        host.seed(listOf(1), coin = 800)
        listOf("甲" to 3000, "乙" to 2000, "丙" to 1000, "丁" to 500).forEach { (nickname, coin) ->
            val id = backend.newUser(nickname).getString("id")
            // The other players get only coins and maxLevel; maxLevel 2 is what the list shows as
            // the highest level.
            synchronized(backend) { backend.table("games").put(id, JSONObject().put("coin", "$coin").put("maxLevel", 2)) }
        }
    }

    @After
    fun tearDown() = host.close()

    private fun openRank(): RankingListActivity {
        host.open()
        driver.click("排行")
        driver.waitUntil { driver.top is RankingListActivity }
        return driver.top as RankingListActivity
    }

    @Test
    fun `the user's own row comes first, then the players by coins with medals for the first three`() {
        val rank = openRank()
        val list = rank.findViewById<RecyclerView>(R.id.list)
        // Six rows: the user's own row first, then all five players of the table, the user among
        // them.
        driver.waitUntil { list.adapter!!.itemCount == 6 }
        val rows = (0 until 6).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        fun shown(row: View, id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE
        fun rankText(row: View) = row.findViewById<TextView>(R.id.tv_rank).text.toString()

        assertEquals(true, shown(rows[0], R.id.sl_bg))
        // By coins, the user's 800 comes fourth, after 3000, 2000 and 1000.
        assertEquals("4", rankText(rows[0]))
        assertEquals(listOf(true, true, true, false, false), rows.drop(1).map { shown(it, R.id.iv_rank) })
        assertEquals(listOf(false, false, false, false, false), rows.drop(1).map { shown(it, R.id.sl_bg) })
        // List rows 4 and 5 are the fourth and fifth players: the user at 800 and the player with
        // 500.
        assertEquals(listOf("4", "5"), rows.drop(4).map { rankText(it) })
        assertNotNull(driver.find("甲"))
        assertNotNull(driver.find("最高 Lv.2"))
    }

    @Test
    fun `the share button opens the poster to share to WeChat`() {
        openRank()
        driver.click("btn_share")
        driver.waitUntil { driver.dialog is SharePosterToWeixinDialog }
        assertNotNull(driver.find("btn_friend"))
    }
}
