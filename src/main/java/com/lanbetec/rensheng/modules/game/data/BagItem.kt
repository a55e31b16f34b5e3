/*
 * Item id and count; level caps itemId at 38, so 40 gives 38.
 */
package com.lanbetec.rensheng.modules.game.data

data class BagItem(
    val itemId: Int,
    val count: Int
) {
    val level = Math.min(itemId, 38)
}
