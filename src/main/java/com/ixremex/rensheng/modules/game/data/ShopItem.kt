/*
 * Describes a shop item with BigDecimal amounts and a level capped at MAX_LEVEL.
 */
package com.ixremex.rensheng.modules.game.data

import com.ixremex.rensheng.modules.game.widget.merge.MAX_LEVEL
import java.math.BigDecimal

data class ShopItem(val itemId: Int, var price: BigDecimal, val online: BigDecimal, val recycle: BigDecimal) {

    val level = Math.min(itemId, MAX_LEVEL)

    val lock: Boolean = false
}

/**
 * For example, id 5 is locked when maxBuyId is 4.
 */
fun ShopItem.isLock(maxBuyId: Int): Boolean {
    return itemId > maxBuyId
}
