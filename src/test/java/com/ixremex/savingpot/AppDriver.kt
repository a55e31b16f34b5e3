package com.ixremex.savingpot

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ixremex.savingpot.modules.main.ui.AgreementActivity
import com.ixremex.savingpot.modules.main.ui.SplashActivity
import me.dradalin.framework.UserData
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
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(controller)
        return controller.get()
    }

    fun launchLauncher(): Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Runs the main looper and the network for about ms, starting what the app starts, dropping what it finishes. */
    fun settle(ms: Long = 400) {
        val end = System.currentTimeMillis() + ms
        do {
            // The app's clock moves with real time, so frames, timers and delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Robolectric hands back the most recent start first: launch them in the order they were started.
            generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().forEach { launch(it) }
            stack.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); stack.remove(it) }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting; stack: ${stack.map { it.get().javaClass.simpleName }}, dialog: ${dialog?.javaClass?.simpleName}" }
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

    /** A tap: the view, or its nearest clickable parent, is clicked. */
    fun click(idOrText: String) {
        var view: View = checkNotNull(find(idOrText)) { "no view $idOrText on ${top?.javaClass?.simpleName}" }
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        settle()
    }

    fun type(id: String, text: String) {
        (checkNotNull(find(id)) { "no view $id" } as TextView).text = text
        settle()
    }

    /** Starts the app from its launcher and agrees to the privacy page when it asks. */
    fun startApp() {
        launchLauncher()
        waitUntil { top !is SplashActivity }
        if (top is AgreementActivity) {
            click("checkbox")
            click("btn_confirm")
        }
    }

    /** Signs a new backend user in as a restart would: by the saved session token. */
    fun signIn(nickname: String = "测试用户"): String {
        val user = backend.newUser(nickname)
        val token = user.getString("id") + ".test"
        backend.table("tokens").put(token, user.getString("id"))
        UserData.token.value = token
        settle()
        return token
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
