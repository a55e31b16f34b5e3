package com.ixremex.rensheng.modules.game

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.ixremex.rensheng.modules.game.ui.GameFragment
import com.ixremex.rensheng.modules.game.widget.merge.MergeChild
import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.resetLiveData
import me.dradalin.framework.UserData
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import stubs.backend.gameClock
import java.time.Duration

/**
 * Signs a new user in (a token the backend knows), seeds the user's game on the server, and hosts the game tab
 * (the Koin "game" fragment) in a plain activity; the server's clock stands still meanwhile.
 */
class GameHost(val driver: AppDriver) {
    val backend = AppDriver.backend
    val uid: String
    lateinit var fragment: GameFragment

    init {
        shadowOf(driver.app).clearNextStartedActivities()
        gameClock = { NOW }
        uid = backend.newUser("玩家").also { UserData.token.value = backend.session(it) }.getString("id")
    }

    /** The user's game on the server. */
    fun game(): JSONObject = synchronized(backend) { JSONObject(backend.table("games").getJSONObject(uid).toString()) }

    fun grid(): List<Int> = game().getJSONArray("grid").let { a -> List(a.length()) { a.getInt(it) } }

    fun seed(grid: List<Int>, coin: Int = 500, guideSeen: Boolean = true, more: JSONObject.() -> Unit = {}) {
        val game = JSONObject().put("coin", "$coin").put("grid", JSONArray(grid + List(12 - grid.size) { 0 }))
            .put("bag", JSONObject()).put("capacity", 5).put("maxLevel", grid.maxOrNull() ?: 1).put("score", 0)
            .put("freeCoinAt", 0L).put("tickets", 0).put("adTickets", 10).put("logs", JSONObject())
        game.more()
        synchronized(backend) { backend.table("games").put(uid, game) }
        guideSeen(guideSeen)
    }

    /** Whether the first-run guide counts as shown already. */
    fun guideSeen(seen: Boolean = true) {
        driver.app.getSharedPreferences(driver.app.packageName + "_preferences", 0).edit().putBoolean("showGuide", seen).commit()
    }

    /** Opens the game tab as a new start of the app would, and waits for the board. */
    fun open(): GameFragment {
        resetGame()
        val host = driver.launch(Intent(driver.app, AppCompatActivity::class.java)) as AppCompatActivity
        fragment = GlobalContext.get().get<Fragment>(named("game")) as GameFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        driver.waitUntil { children().isNotEmpty() }
        return fragment
    }

    fun children(): List<MergeChild> = fragment.binding.lytMerge.getChildList()

    /** The board as the app shows it: the item id of each slot, 0 when empty. */
    fun shown(): List<Int> = children().map { it.item.itemId }

    /** Drags with a finger from the centre of [from] to the centre of [to]. */
    fun drag(from: View, to: View) = driver.drag(from) { to }

    /** Lets the app's clock run (animations, the per-second ticker). */
    fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        driver.settle(100)
    }

    /** Taps the first-run guide's overlay (to its next page, or away). */
    fun tapGuide() {
        val tip = checkNotNull(driver.find("tv", fragment.requireActivity().window.decorView)) { "no guide" }
        (tip.parent.parent.parent as View).performClick()
        driver.settle()
    }

    fun close() {
        driver.finish()
        gameClock = { System.currentTimeMillis() }
    }

    companion object {
        const val NOW = 1_800_000_000_000L

        /** Game's values live as long as the JVM; a new process would start without them. */
        private fun resetGame() {
            Game::class.java.declaredFields.filter { LiveData::class.java.isAssignableFrom(it.type) }.forEach {
                it.isAccessible = true
                resetLiveData(it.get(null) as LiveData<*>)
            }
        }
    }
}
