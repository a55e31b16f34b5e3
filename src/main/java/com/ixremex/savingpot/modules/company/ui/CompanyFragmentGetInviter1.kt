package com.ixremex.savingpot.modules.company.ui

import android.content.Context
import com.ixremex.savingpot.modules.company.data.MyInviter
import com.ixremex.savingpot.modules.company.ui.dialog.InviterInfoDialog

/** @see {@link com.ixremex.savingpot.modules.company.ui.CompanyFragment.getInviter} */
internal class CompanyFragmentGetInviter1(private val context: Context) : (MyInviter) -> Unit {
    /**
     * Opens a dialog showing the fetched inviter, using the context given at construction.
     */
    override fun invoke(it: MyInviter) {
        InviterInfoDialog(context, it).show()
    }
}
