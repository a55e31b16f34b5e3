/*
 * Screen for the user's invite code. onLoadData fills the code, the direct and spread counts and
 * the rule link from inviteData, then asks myInvite for the user's inviter. An empty answer hides
 * the inviter row and shows the bind button. That button opens QueryInviterDialog, whose bindSucc
 * callback reloads the inviter and closes the dialog, so after a bind the row takes the button's
 * place. Copy puts the shown code on the clipboard, and share builds a poster through
 * ShowSharePoster.
 */
package com.ixremex.savingpot.modules.company.ui

import android.graphics.Color
import android.view.View
import com.ixremex.savingpot.modules.company.R
import com.ixremex.savingpot.modules.company.api.CompanyService
import com.ixremex.savingpot.modules.company.ui.dialog.QueryInviterDialog
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_invite_code.*
import me.dradalin.framework.extenstion.asNullable
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.avatar
import me.dradalin.framework.extenstion.setPrimaryClip
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.extenstion.view.route
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity

/**
 * My invite code and how many friends it brought (invitation/data), copy and share; my inviter, or, while there is
 * none, the button that binds one by code.
 */
class InviteCodeActivity : ArchActivity(R.layout.activity_invite_code) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        toolbar.navigationAsBackButton(this)

        btn_copy.click {
            // Copies whatever tv_invite_code shows at the moment of the click, so the value
            // depends on inviteData having answered.
            setPrimaryClip(this, tv_invite_code.text.toString())
            toast("复制成功")
        }
        btn_share.click { getShare() }
        // The listener keeps the activity so that, after a bind, its callback can reload the
        // inviter on this screen.
        btn_bind.click(listener = BindInviterClick(this))
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<CompanyService>().inviteData().asResult(this) {
            tv_invite_code.text = it.inviteCode
            tv_direct_count.text = it.directCount
            tv_spread_count.text = it.spreadCount
            tv_rule.route(it.ruleUrl)
        }
        // Called on every load, so each reload also rechecks whether an inviter is now bound.
        getInviter()
    }

    /**
     * Shows my inviter; with none yet (an empty answer) the bind button shows instead.
     */
    fun getInviter() {
        API.get<CompanyService>().myInvite().asNullable(this) {
            // Both visibilities are set from the same null test on every answer, so the inviter
            // row and the bind button never show together.
            ll_inviter.visibility = if (it == null) View.GONE else View.VISIBLE
            btn_bind.visibility = if (it == null) View.VISIBLE else View.GONE
            it?.let { inviter ->
                img_inviter_avatar.avatar(inviter.avatar)
                tv_inviter_nickname.text = inviter.nickname
            }
        }
    }

    /**
     * Shows the share poster built from the server's share text and link.
     */
    fun getShare() {
        API.get<CompanyService>().shareInfo().asResult(this, onSuccess = ShowSharePoster)
    }

    /** @see {@link com.ixremex.savingpot.modules.company.ui.InviteCodeActivity.onSetupUI} */
    private class BindInviterClick(internal val activity: InviteCodeActivity) : (View) -> Unit {
        override fun invoke(it: View) {
            val dialog = QueryInviterDialog(activity)
            // The callback is set before show, so it is in place for any bind done while the
            // dialog is open.
            dialog.bindSucc = RefreshInviterAfterBind(this, dialog)
            dialog.show()
        }
    }

    /** @see {@link com.ixremex.savingpot.modules.company.ui.InviteCodeActivity.onSetupUI} */
    private class RefreshInviterAfterBind(private val outer: BindInviterClick, private val dialog: QueryInviterDialog) : () -> Unit {
        override fun invoke() {
            // Reloads first, then closes; the reload is what swaps the bind button for the inviter
            // row once the server reports the new inviter.
            outer.activity.getInviter()
            dialog.dismiss()
        }
    }
}
