/*
 * Holds one balance as a Double; as a data class, equality compares that value.
 */
package com.ixremex.savingpot.modules.user.data

data class BalanceInfo(val balance: Double)
