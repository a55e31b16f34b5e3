/*
 * Groups payout settings; fee fields and balance may be null, but the lists may not.
 */
package com.lanbetec.rensheng.modules.user.data

data class CashConfig(
    val feeText: String?,
    val feeExplain: List<String>?,
    val balance: String?,
    val channels: List<CashChannel>,
    val amounts: List<String>
)
