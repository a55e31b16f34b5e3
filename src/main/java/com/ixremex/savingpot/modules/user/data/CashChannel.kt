/*
 * Describes one cash channel; isSelected is declared in the body, so equals, hashCode and copy
 * ignore it.
 */
package com.ixremex.savingpot.modules.user.data

data class CashChannel(
        val id: Int,
        val status: Int,
        val name: String,
        val icon: String
) {
    var isSelected: Boolean = false
}
