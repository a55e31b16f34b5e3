@file:JvmName("CashItemKt")

package com.ixremex.savingpot.modules.user.data

/**
 * Matches only the exact string "0.3"; "0.30" or " 0.3" give false.
 */
fun CashItem.isFirstTime() = value == "0.3"
