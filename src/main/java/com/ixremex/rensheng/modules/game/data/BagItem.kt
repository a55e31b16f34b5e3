/*
 * Bag entry counting one item id; level is itemId capped at MAX_LEVEL.
 */
package com.ixremex.rensheng.modules.game.data

import com.ixremex.rensheng.modules.game.widget.merge.MAX_LEVEL

data class BagItem(val itemId: Int, val count: Int) {
    val level: Int = kotlin.math.min(itemId, MAX_LEVEL)
}
