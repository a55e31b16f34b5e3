/*
 * Holds a selectable payout amount as text, with a mutable selection flag.
 */
package com.lanbetec.rensheng.modules.user.data

data class CashItem(val value: String) {
    var isSelected:Boolean = false
}

fun CashItem.isFirstTime(): Boolean {
    // Compares text exactly, so "0.30" does not match.
    return value == "0.3"
}
