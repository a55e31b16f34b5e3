@file:JvmName("CashItemKt")

package com.lanbetec.rensheng.modules.user.data

/**
 * Exact string match, so "0.30" or "0.3 " does not count as first time.
 */
fun CashItem.isFirstTime(): Boolean {
    return value == "0.3"
}
