@file:JvmName("ShopItemKt")

package com.lanbetec.rensheng.modules.game.data

/**
 * Locked only when itemId exceeds maxBuyId; an itemId equal to maxBuyId stays unlocked.
 */
fun ShopItem.isLock(maxBuyId: Int): Boolean {
    return itemId > maxBuyId
}
