/*
 * Describes a shop item whose level is its id capped at 38.
 */
package com.lanbetec.rensheng.modules.game.data

import java.math.BigDecimal
import kotlin.math.min

data class ShopItem(val itemId: Int, var price: BigDecimal, val online: BigDecimal, val recycle: BigDecimal) {
    val level = min(itemId, 38)
    val lock: Boolean = false
}

/**
 * Locked when the id exceeds maxBuyId, e.g. id 5 with maxBuyId 4.
 */
fun ShopItem.isLock(maxBuyId: Int): Boolean {
    return itemId > maxBuyId
}
