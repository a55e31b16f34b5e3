/*
 * Groups the fee text, fee explanation lines, balance string, channels and amount strings; all
 * three lists are mutable.
 */
package com.ixremex.savingpot.modules.user.data

data class CashConfig(
        val feeText: String,
        val feeExplain: MutableList<String>,
        val balance: String,
        val channels: MutableList<CashChannel>,
        val amounts: MutableList<String>
)
