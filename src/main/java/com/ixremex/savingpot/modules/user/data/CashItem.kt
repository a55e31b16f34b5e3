/*
 * Holds one amount string with a body-level selection flag that equals ignores.
 */
package com.ixremex.savingpot.modules.user.data

data class CashItem(
        val value: String
) {
    var isSelected: Boolean = false
}

/**
 * Plain string match, so "0.30" returns false.
 */
fun CashItem.isFirstTime() = value == "0.3"
