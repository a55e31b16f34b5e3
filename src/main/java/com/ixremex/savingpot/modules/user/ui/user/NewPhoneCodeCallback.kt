package com.ixremex.savingpot.modules.user.ui.user

// Ignores the result of sending the verification code to the current phone (EditPhoneActivity)
internal object NewPhoneCodeCallback: (Any) -> Unit {
    /**
     * Discards the value whatever its type.
     */
    override fun invoke(it: Any) {
    }
}
