package com.ixremex.savingpot.modules.company

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixremex.savingpot.AppDriver
import ezy.arch.router.Interceptor
import ezy.arch.router.Request
import ezy.arch.router.Router
import me.dradalin.framework.UserData
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/** Sign-in, team set-up in the backend, and hosting the team tab, for the company module's tests. */
object CompanyTestKit {
    val backend get() = AppDriver.backend

    /** Every route the app asks for, newest last. */
    val routes = ArrayList<String>()

    private val recorder by lazy {
        Router.addInterceptor(object : Interceptor {
            override fun intercept(request: Request): Boolean {
                routes.add(request.uri.toString())
                return false
            }
        })
    }

    fun recordRoutes() {
        recorder
        routes.clear()
    }

    fun user(nickname: String, identified: Boolean = true): JSONObject =
        backend.newUser(nickname).put("isIdentified", identified).put("avatar", "http://127.0.0.1:9/$nickname.png")

    /** Signs in as the user with a session token the backend knows. */
    fun signIn(user: JSONObject): JSONObject {
        UserData.token.value = backend.session(user)
        return user
    }

    fun bind(user: JSONObject, inviter: JSONObject): JSONObject =
        user.put("inviter", inviter.getString("id")).put("invitedAt", "2024-01-02 10:00").put("invitedSeq", System.nanoTime())

    fun code(user: JSONObject) = "YQ" + user.getString("id")

    fun profits(user: JSONObject, vararg rows: JSONObject) {
        backend.table("profits").put(user.getString("id"), JSONArray(rows.toList()))
    }

    fun profit(date: String, profit: String, direct: String, spread: String) =
        JSONObject().put("date", date).put("profit", profit).put("directProfit", direct).put("spreadProfit", spread)

    /** Hosts the fragment Koin gives for "company" (as MainActivity asks for it) in a plain activity. */
    fun hostTeamTab(driver: AppDriver): AppCompatActivity {
        val host = driver.launch(Intent(driver.app, AppCompatActivity::class.java)) as AppCompatActivity
        val fragment = GlobalContext.get().get<Fragment>(Fragment::class, named("company"), null)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        driver.settle()
        return host
    }

    fun text(view: View?) = (view as android.widget.TextView).text.toString()
}
