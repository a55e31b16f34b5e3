/*
 * Wraps a balance amount as a non-null Double.
 */
package com.lanbetec.rensheng.modules.user.data

data class BalanceInfo(
    val balance: Double
)
