/*
 * Describes a payout channel; isSelected is outside the generated equals and hashCode.
 */
package com.lanbetec.rensheng.modules.user.data

data class CashChannel(val id: Int, val status: Int, val name: String, val icon: String) {
    var isSelected: Boolean = false
}
