package com.ixremex.savingpot.modules.company.ui

import com.ixremex.savingpot.modules.company.ui.dialog.QueryInviterDialog

/** @see {@link com.ixremex.savingpot.modules.company.ui.InviteCodeActivity.onSetupUI} */
internal class InviteCodeActivityOnSetupUI41(private val outer: InviteCodeActivityOnSetupUI4, private val dialog: QueryInviterDialog) : () -> Unit {
    override fun invoke() {
        // After a successful bind the inviter is fetched again, then the dialog closes.
        outer.activity.getInviter()
        dialog.dismiss()
    }
}
