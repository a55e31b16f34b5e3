/*
 * All fields nullable; only type has a default of 0, the rest must be passed.
 */
package com.lanbetec.rensheng.modules.game.data

data class LuckyItem(
    val itemId: Int?,
    val amount: Double?,
    val ttl: Int?,
    val type: Int? = 0
)
