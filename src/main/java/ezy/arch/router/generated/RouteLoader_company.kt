/*
 * Registers three path-to-activity routes with the shared Router when load runs. Paths carry no
 * module prefix of their own, so "user/inviteCode" is registered here alongside company ones.
 */
package ezy.arch.router.generated

import com.ixremex.savingpot.modules.company.ui.IncomeLogsActivity
import com.ixremex.savingpot.modules.company.ui.InviteCodeActivity
import com.ixremex.savingpot.modules.company.ui.InviteLogsActivity

import ezy.arch.router.Router
import ezy.arch.router.loader.Loader

class RouteLoader_company : Loader {
    override fun load() {
        Router.addRoute("company/incomelogs", IncomeLogsActivity::class.java, null)
        Router.addRoute("user/inviteCode", InviteCodeActivity::class.java, null)
        Router.addRoute("invite/logs", InviteLogsActivity::class.java, null)
    }
}
