/*
 * Pairs an amount kept as text with an integer ttl.
 */
package com.ixremex.rensheng.modules.game.data

data class LuckyItem(val amount: String, val ttl: Int)
