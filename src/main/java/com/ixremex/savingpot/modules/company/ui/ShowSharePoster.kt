/*
 * Share action used by the company screens. It builds a default poster from the signed-in user's
 * avatar and nickname plus the server's share text and link. It then shows that poster in
 * SharePosterToWeixinDialog with an action that does nothing.
 */
package com.ixremex.savingpot.modules.company.ui

import androidx.appcompat.app.AppCompatActivity
import me.dradalin.framework.Env
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ShareInfo
import me.dradalin.framework.ui.dialog.SharePosterToWeixinDialog
import me.dradalin.framework.util.Posters

/** @see {@link com.ixremex.savingpot.modules.company.ui.CompanyFragment.getShare}, {@link com.ixremex.savingpot.modules.company.ui.InviteCodeActivity.getShare} */
internal object ShowSharePoster : (ShareInfo) -> Unit {
    override fun invoke(it: ShareInfo) {
        val info = Posters.make("default", UserData.value.avatar, UserData.value.nickname, it.desc, it.url)
        (Env.foregroundActivity as? AppCompatActivity)?.let {
            SharePosterToWeixinDialog(it)
                .load(info)
                .showWithAction(NoOpShareAction)
        }
    }
}

/** @see {@link com.ixremex.savingpot.modules.company.ui.CompanyFragment.getShare}, {@link com.ixremex.savingpot.modules.company.ui.InviteCodeActivity.getShare} */
private object NoOpShareAction : () -> Unit {
    override fun invoke() {
    }
}
