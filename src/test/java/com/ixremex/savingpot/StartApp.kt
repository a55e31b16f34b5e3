package com.ixremex.savingpot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Checkable
import android.widget.TextView
import ezy.arch.router.Router
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start command (./start): runs the app as a user would, step by step, printing each screen as text and
 * saving it as a PNG, on a common phone's screen (360×640 dp). Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {

    @Test
    fun run() {
        val backend = AppDriver.backend
        // The kept state names the previous run's backend address (avatar URLs): it points at this run's.
        fun quoted(url: String) = JSONObject.quote(url).trim('"')
        File(DATA, "backend.json").takeIf { KEEP && it.exists() }?.let {
            val before = File(DATA, "backend.url").takeIf { f -> f.exists() }?.readText()
            backend.db = JSONObject(before?.let { url -> it.readText().replace(quoted(url), quoted(backend.url)) } ?: it.readText())
        }
        val driver = AppDriver()
        val shots = File(System.getProperty("screens", "target/screens")).apply { deleteRecursively(); mkdirs() }
        val steps = File(System.getProperty("steps", "target/start-steps.txt")).takeIf { it.exists() }
            ?.readLines()?.filter { it.isNotBlank() }.orEmpty()
        println("backend: ${backend.url}  (SMS code = last four digits of the phone, reversed)")
        driver.launchLauncher()
        driver.settle(1500)
        show(driver, 0, "launch", shots)
        steps.forEachIndexed { i, step ->
            val (verb, arg) = step.substringBefore('=') to step.substringAfter('=', "")
            var note: String? = null
            when (verb) {
                "route" -> Router.of(arg).go(driver.top ?: driver.app)
                "click" -> if (!driver.click(arg)) note = "$arg is disabled: the tap does nothing"
                "type" -> driver.type(arg.substringBefore('='), arg.substringAfter('='))
                "back" -> driver.back()
                "drag" -> drag(driver, arg.substringBefore(','), arg.substringAfter(','))
                "pick" -> driver.pick(arg)
                "wait" -> driver.settle((arg.toDouble() * 1000).toLong())
                else -> error("unknown step $step")
            }
            driver.settle(1000)
            show(driver, i + 1, step, shots, note)
        }
        // The app ends as its process would: its activities go, and the game server sees the game socket close.
        driver.finish()
        runCatching { driver.waitUntil(3000) { synchronized(backend) { backend.table("games").let { games -> games.keys().asSequence().all { games.getJSONObject(it).has("lastSeen") } } } } }
        DATA.mkdirs()
        synchronized(backend) { File(DATA, "backend.json").writeText(backend.db.toString()) }
        File(DATA, "backend.url").writeText(backend.url)
        File(driver.app.dataDir, "shared_prefs").takeIf { it.exists() }?.copyRecursively(File(DATA, "shared_prefs"), true)
    }

    /** Drags board slot [from] (its index, row by row from 0) to slot [to], or to the view with that id or text. */
    private fun drag(driver: AppDriver, from: String, to: String) {
        val board = checkNotNull(driver.find("lyt_merge") as? ViewGroup) { "no game board" }
        driver.drag(board.getChildAt(from.toInt())) {
            checkNotNull(to.toIntOrNull()?.let { board.getChildAt(it) } ?: driver.find(to)) { "no view $to" }
        }
    }

    private fun show(driver: AppDriver, n: Int, step: String, shots: File, note: String? = null) {
        val root = driver.screen()
        println("\n=== [$n] $step -> " + (driver.dialog?.let { "dialog ${it.javaClass.simpleName} over " } ?: "") +
            (driver.top?.javaClass?.simpleName ?: "(no activity)"))
        note?.let { println("  ($it)") }
        root?.let { dump(it, "  ") }
        ShadowToast.getLatestToast()?.let { println("  toast: " + ShadowToast.getTextOfLatestToast()) }
        ShadowToast.reset()
        val view = root ?: return
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(shots, "%02d.png".format(n))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.path}")
    }

    private fun dump(view: View, indent: String) {
        if (!view.isShown) return
        val id = AppDriver.idName(view)
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        // A board slot is told by its index (as drag= counts them).
        val slot = (view.parent as? ViewGroup)?.takeIf { AppDriver.idName(it) == "lyt_merge" }?.indexOfChild(view)
        val state = listOfNotNull(slot?.let { "slot $it" }, (view as? WebView)?.let { "url=" + shadowOf(it).lastLoadedUrl },
            (view as? Checkable)?.let { if (it.isChecked) "checked" else "unchecked" },
            "selected".takeIf { view.isSelected }, "disabled".takeIf { !view.isEnabled }).joinToString("") { " [$it]" }
        if (id != null || text != null || state.isNotEmpty()) println("$indent${id ?: "-"} ${view.javaClass.simpleName}${text?.let { " \"$it\"" } ?: ""}$state")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }

    companion object {
        val KEEP = System.getProperty("keep") == "true"
        val DATA = File("target/start-data")
    }
}
