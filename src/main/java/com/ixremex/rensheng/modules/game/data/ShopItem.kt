package com.ixremex.rensheng.modules.game.data

import java.math.BigDecimal

data class ShopItem(val itemId: Int, var price: BigDecimal, val online: BigDecimal, val recycle: BigDecimal) {

    /**
     * Capped at 38, so itemId 40 gives level 38.
     */
    val level = Math.min(itemId, 38)

    val lock: Boolean = false
}

/**
 * An item is locked only when its itemId is above maxBuyId.
 */
fun ShopItem.isLock(maxBuyId: Int): Boolean {
    return itemId > maxBuyId
}
