package com.ixremex.savingpot

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/**
 * Drives the app as a user would under Robolectric: starts what the app starts, keeps the stack of live
 * activities, lets the main looper and the network run, finds views by id name or text.
 */
class AppDriver {
    val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<ActivityController<out Activity>>()

    val top: Activity? get() = stack.lastOrNull()?.get()

    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println("launch ${cls.simpleName}")
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(controller)
        return controller.get()
    }

    fun launchLauncher(): Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Runs the main looper and the network for about ms, starting what the app starts, dropping what it finishes. */
    fun settle(ms: Long = 400) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                launch(next)
            }
            stack.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); stack.remove(it) }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting; top: ${top?.javaClass?.simpleName}, dialog: ${dialog?.javaClass?.simpleName}" }
            settle(50)
        }
    }

    /** The root of what the user sees: the showing dialog, else the top activity. */
    fun screen(): View? = dialog?.window?.decorView ?: top?.window?.decorView

    fun find(idOrText: String, root: View? = screen()): View? {
        if (root == null || !root.isShown) return null
        val name = if (root.id > 0) runCatching { root.resources.getResourceEntryName(root.id) }.getOrNull() else null
        if (name == idOrText || (root is TextView && root.text.toString() == idOrText)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(idOrText, root.getChildAt(i))?.let { return it }
        return null
    }

    fun click(idOrText: String) {
        checkNotNull(find(idOrText)) { "no view $idOrText on ${top?.javaClass?.simpleName}" }.performClick()
        settle()
    }

    fun type(id: String, text: String) {
        (checkNotNull(find(id)) { "no view $id" } as TextView).text = text
        settle()
    }

    fun finish() {
        stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        stack.clear()

    }

    companion object {
        /** One backend for the whole JVM: the app reads its base URL once. */
        val backend: Backend by lazy {
            Backend().start().also { System.setProperty("API_BASE_URL", it.url) }
        }
    }
}
