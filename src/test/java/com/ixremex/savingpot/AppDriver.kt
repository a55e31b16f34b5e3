package com.ixremex.savingpot

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import java.io.File
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.ixremex.savingpot.modules.main.ui.AgreementActivity
import com.ixremex.savingpot.modules.main.ui.SplashActivity
import com.matisse.Matisse
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asAppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/**
 * Drives the app as a user would under Robolectric: starts what the app starts, keeps the stack of live
 * activities (each covered one paused and stopped, and resumed when it shows again), lets the main looper and the
 * network run, finds views by id name or text.
 */
class AppDriver {
    val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<ActivityController<out Activity>>()

    /** Activities started for a result: the activity that started each one and its request code. */
    private val starters = HashMap<Activity, Pair<Activity, Int>>()

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** The topmost dialog of the top activity still showing (Robolectric lists shown dialogs oldest first). */
    val dialog: Dialog? get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.context.asAppCompatActivity() === top }

    /** Starts the activity of [intent] over the top one, which is paused and then stopped. */
    fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val under = stack.lastOrNull()
        under?.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        under?.stop()
        stack.add(controller)
        return controller.get()
    }

    fun launchLauncher(): Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * Runs the main looper and the network for about ms, starting what the app starts, dropping what it finishes and
     * resuming the activity that shows again.
     */
    fun settle(ms: Long = 400) {
        val end = System.currentTimeMillis() + ms
        do {
            // The app's clock moves with real time, so frames, timers and delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Robolectric hands back the most recent start first: launch them in the order they were started.
            val forResult = top?.let { a -> generateSequence { shadowOf(a).nextStartedActivityForResult }.toList() }.orEmpty()
            val starter = top
            generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().forEach { intent ->
                val requestCode = forResult.firstOrNull { it.intent === intent }?.requestCode ?: -1
                val started = launch(intent)
                if (starter != null && requestCode >= 0) starters[started] = starter to requestCode
            }
            // A finished activity hands its result to the activity that started it for one.
            stack.filter { it.get().isFinishing }.forEach { finished ->
                finished.close()
                stack.remove(finished)
                val result = shadowOf(finished.get())
                starters.remove(finished.get())?.let { (starter, requestCode) ->
                    if (!starter.isDestroyed) shadowOf(starter).callOnActivityResult(requestCode, result.resultCode, result.resultIntent)
                }
            }
            stack.lastOrNull()?.takeIf { (it.get() as? LifecycleOwner)?.lifecycle?.currentState == Lifecycle.State.CREATED }?.restart()?.resume()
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

    /** The root of what the user sees: the top activity's showing dialog, else the top activity. */
    fun screen(): View? = dialog?.window?.decorView ?: top?.window?.decorView

    fun find(idOrText: String, root: View? = screen()): View? {
        if (root == null || !root.isShown) return null
        if (idName(root) == idOrText || (root is TextView && root.text.toString() == idOrText)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(idOrText, root.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * A tap: the view, or its nearest clickable parent, is pressed for the length of the click and released after; a
     * row of a list clicks that row of the list. A disabled view does nothing (false).
     */
    fun click(idOrText: String): Boolean {
        var view: View = checkNotNull(find(idOrText)) { "no view $idOrText on ${top?.javaClass?.simpleName}" }
        while (!view.isClickable && view.parent is View && view.parent !is AdapterView<*>) view = view.parent as View
        val list = view.parent as? AdapterView<*>
        val enabled = view.isEnabled
        if (enabled) {
            if (list != null && !view.isClickable) list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
            else {
                view.isPressed = true
                view.performClick()
                view.isPressed = false
            }
        }
        settle()
        return enabled
    }

    /** The back key: to the showing dialog, else to the top activity. */
    fun back() {
        val dialog = dialog
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).map { KeyEvent(it, KeyEvent.KEYCODE_BACK) }.forEach {
            if (dialog != null) dialog.dispatchKeyEvent(it) else top?.dispatchKeyEvent(it)
        }
        settle()
    }

    /** Answers the picker stand-in's pending pick with the file at [path], as the picker's screen would. */
    fun pick(path: String) {
        val (activity, requestCode) = checkNotNull(Matisse.pending) { "nothing asks for a picture" }
        Matisse.pending = null
        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, Matisse.pathResult(listOf(File(path).absolutePath)))
        settle()
    }

    /**
     * A finger drag from the centre of [from] to the centre of [to], through the top activity's touch dispatch;
     * [to] is looked up once the finger has moved (a drop target may show only while something is dragged).
     */
    fun drag(from: View, to: () -> View) {
        val activity = checkNotNull(top)
        val (x0, y0) = centre(from)
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) {
            MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0).let { activity.dispatchTouchEvent(it); it.recycle() }
            settle(50)
        }
        touch(MotionEvent.ACTION_DOWN, x0, y0)
        val slop = ViewConfiguration.get(activity).scaledTouchSlop * 2f
        touch(MotionEvent.ACTION_MOVE, x0 + slop, y0 + slop)
        val (x1, y1) = centre(to())
        touch(MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2)
        touch(MotionEvent.ACTION_MOVE, x1, y1)
        touch(MotionEvent.ACTION_UP, x1, y1)
    }

    private fun centre(view: View): Pair<Float, Float> {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[0] + view.width / 2f to location[1] + view.height / 2f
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
        val token = backend.session(backend.newUser(nickname))
        UserData.token.value = token
        settle()
        return token
    }

    fun finish() {
        stack.reversed().forEach { runCatching { it.close() } }
        stack.clear()
        starters.clear()
    }

    companion object {
        /** The name of the view's id, if it has one from the resources. */
        fun idName(view: View): String? =
            if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

        /** One backend for the whole JVM: the app reads its base URL once. */
        val backend: Backend by lazy {
            Backend().start().also { System.setProperty("API_BASE_URL", it.url) }
        }
    }
}
