package com.ixremex.savingpot.modules.user.ui.user

// Ignores the result of sending a code to the new phone number
internal object NewPhoneCodeCallback: (Any) -> Unit {
    /**
     * Discards the value whatever its type.
     */
    override fun invoke(it: Any) {
    }
}
