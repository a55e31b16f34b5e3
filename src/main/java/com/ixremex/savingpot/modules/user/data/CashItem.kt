package com.ixremex.savingpot.modules.user.data

data class CashItem(
        val value: String
) {
    /**
     * A body property, so two items differing only in selection compare equal.
     */
    var isSelected: Boolean = false
}
