/*
 * Registers sixteen path-to-class routes for the user module with the shared Router. Paths use
 * several prefixes, among them "user/", "balance/" and a bare "quiz", so the prefix alone does not
 * show which loader owns a path.
 */
package ezy.arch.router.generated

import com.ixremex.savingpot.modules.user.ui.alipay.AlipayHandler
import com.ixremex.savingpot.modules.user.ui.alipay.AlipayInfoActivity
import com.ixremex.savingpot.modules.user.ui.answer.AnswerActivity
import com.ixremex.savingpot.modules.user.ui.answer.AnswerResultActivity
import com.ixremex.savingpot.modules.user.ui.balance.BalanceCashActivity
import com.ixremex.savingpot.modules.user.ui.balance.BalanceCashResultActivity
import com.ixremex.savingpot.modules.user.ui.balance.BalanceLogsActivity
import com.ixremex.savingpot.modules.user.ui.user.BindPhoneActivity
import com.ixremex.savingpot.modules.user.ui.user.EditAlipayActivity
import com.ixremex.savingpot.modules.user.ui.user.EditContactActivity
import com.ixremex.savingpot.modules.user.ui.user.EditNicknameActivity
import com.ixremex.savingpot.modules.user.ui.user.EditPhoneActivity
import com.ixremex.savingpot.modules.user.ui.user.PhoneHandler
import com.ixremex.savingpot.modules.user.ui.user.RealNameAuthActivity
import com.ixremex.savingpot.modules.user.ui.user.UserInfoActivity
import com.ixremex.savingpot.modules.user.ui.user.UserPrivacyActivity

import ezy.arch.router.Router
import ezy.arch.router.loader.Loader

class RouteLoader_user : Loader {
    override fun load() {
        // Only this entry and "user/phone" pass a non-null third argument. It is a one-element
        // array holding "login", the same string RouteLoader_main registers for LoginActivity.
        Router.addRoute("user/alipay", AlipayHandler::class.java, arrayOf("login"))
        // "user/alipay" and "user/alipay/info" are registered as two separate paths; this longer
        // one maps to a different class and has no third argument.
        Router.addRoute("user/alipay/info", AlipayInfoActivity::class.java, null)
        // "quiz" and "quiz/result" carry no "user/" prefix even though this loader registers them.
        Router.addRoute("quiz", AnswerActivity::class.java, null)
        Router.addRoute("quiz/result", AnswerResultActivity::class.java, null)
        // BalanceCashActivity is reached through "user/wallet", while BalanceCashResultActivity
        // and BalanceLogsActivity use "balance/" paths.
        Router.addRoute("user/wallet", BalanceCashActivity::class.java, null)
        Router.addRoute("balance/cash/result", BalanceCashResultActivity::class.java, null)
        Router.addRoute("balance/logs", BalanceLogsActivity::class.java, null)
        Router.addRoute("user/bind/phone", BindPhoneActivity::class.java, null)
        Router.addRoute("user/edit/alipay", EditAlipayActivity::class.java, null)
        Router.addRoute("user/edit/contact", EditContactActivity::class.java, null)
        Router.addRoute("user/edit/nickname", EditNicknameActivity::class.java, null)
        Router.addRoute("user/edit/phone", EditPhoneActivity::class.java, null)
        // This is the second of the two entries passing arrayOf("login"); each call builds its own
        // array instance.
        Router.addRoute("user/phone", PhoneHandler::class.java, arrayOf("login"))
        Router.addRoute("user/certify", RealNameAuthActivity::class.java, null)
        Router.addRoute("user/info", UserInfoActivity::class.java, null)
        Router.addRoute("user/privacy", UserPrivacyActivity::class.java, null)
    }
}
