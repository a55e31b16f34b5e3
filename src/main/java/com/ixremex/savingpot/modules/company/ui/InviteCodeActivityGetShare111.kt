package com.ixremex.savingpot.modules.company.ui

/** @see {@link com.ixremex.savingpot.modules.company.ui.InviteCodeActivity.getShare} */
internal object InviteCodeActivityGetShare111 : () -> Unit {
    /**
     * Does nothing; passed as the share poster dialog's action.
     */
    override fun invoke() {
    }
}
