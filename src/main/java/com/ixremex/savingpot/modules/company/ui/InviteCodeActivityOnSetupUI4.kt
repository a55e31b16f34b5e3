package com.ixremex.savingpot.modules.company.ui

import android.view.View
import com.ixremex.savingpot.modules.company.ui.dialog.QueryInviterDialog

/** @see {@link com.ixremex.savingpot.modules.company.ui.InviteCodeActivity.onSetupUI} */
internal class InviteCodeActivityOnSetupUI4(internal val activity: InviteCodeActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Each click builds a new dialog.
        val dialog = QueryInviterDialog(activity)
        // The callback holds this dialog so it can dismiss it after the inviter is fetched.
        dialog.bindSucc = InviteCodeActivityOnSetupUI41(this, dialog)
        dialog.show()
    }
}
