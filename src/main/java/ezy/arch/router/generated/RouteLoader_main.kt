/*
 * Registers nine routes for the main module, from single-word paths such as "login", "main" and
 * "web" to two-part ones like "app/about". Every call passes null as the third argument.
 */
package ezy.arch.router.generated

import com.ixremex.savingpot.modules.main.ui.AboutActivity
import com.ixremex.savingpot.modules.main.ui.AgreementActivity
import com.ixremex.savingpot.modules.main.ui.ConsultActivity
import com.ixremex.savingpot.modules.main.ui.MainActivity
import com.ixremex.savingpot.modules.main.ui.MessageListActivity
import com.ixremex.savingpot.modules.main.ui.WebActivity
import com.ixremex.savingpot.modules.main.ui.login.LoginActivity
import com.ixremex.savingpot.modules.main.ui.login.LoginByPhoneActivity
import com.ixremex.savingpot.modules.main.ui.login.LogoutHandler

import ezy.arch.router.Router
import ezy.arch.router.loader.Loader

class RouteLoader_main : Loader {
    override fun load() {
        Router.addRoute("app/about", AboutActivity::class.java, null)
        Router.addRoute("agreement", AgreementActivity::class.java, null)
        Router.addRoute("app/consult", ConsultActivity::class.java, null)
        // The "login" string registered here also appears as the third argument of two routes in
        // RouteLoader_user, so renaming it here leaves those values different from this path.
        Router.addRoute("login", LoginActivity::class.java, null)
        Router.addRoute("login/phone", LoginByPhoneActivity::class.java, null)
        // "logout" is mapped to LogoutHandler through the same addRoute call that registers the
        // activity classes around it.
        Router.addRoute("logout", LogoutHandler::class.java, null)
        Router.addRoute("main", MainActivity::class.java, null)
        Router.addRoute("app/message", MessageListActivity::class.java, null)
        Router.addRoute("web", WebActivity::class.java, null)
    }
}
