package com.ixremex.savingpot.modules.user

import android.app.Activity
import android.os.Looper
import com.ixremex.savingpot.AppDriver
import ezy.arch.router.Router
import me.dradalin.framework.UserData
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Signs a new backend user in the way a restored session does: a token the backend knows, given to UserData. Each
 * test makes its own user, as the backend lives for the whole JVM.
 */
fun AppDriver.signInUser(nickname: String = "测试用户", phone: String? = null, identified: Boolean = false): JSONObject {
    val user = AppDriver.backend.newUser(nickname)
    phone?.let { user.put("phone", it) }
    if (identified) user.put("isIdentified", true)
        .put("alipay", JSONObject().put("id", "20880").put("nickname", "支付宝用户0").put("avatar", "").put("city", "杭州市"))
    UserData.token.value = AppDriver.backend.session(user)
    waitUntil { UserData.value.id == user.getString("id") }
    return user
}

/** A phone number no other test uses. */
fun newPhone(): String = "139" + (System.nanoTime() % 100000000).toString().padStart(8, '0')

/** Opens the route from the app (as a tap outside any screen would) and waits for the screen. */
fun <T : Activity> AppDriver.open(route: String, screen: Class<T>): T {
    Router.of(route).go(top ?: app)
    waitUntil { screen.isInstance(top) }
    return screen.cast(top)
}

/**
 * Lets a second of the app's clock pass: taps on a view within half a second of the last one are ignored as
 * double taps (ezy's click), and the test's clock stands still unless moved.
 */
fun pause() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
