/*
 * Mutable grid item whose level comes from itemId, checked by validate.
 */
package com.ixremex.rensheng.modules.game.data

import com.ixremex.rensheng.modules.game.widget.merge.MAX_LEVEL

data class GridItem(var itemId: Int = 0, var position: Int = 0, var birthAt: Long = 0, var ttl: Int = 0) {
    /**
     * Computed only at construction; reassigning itemId leaves level unchanged.
     */
    var level: Int = kotlin.math.min(itemId, MAX_LEVEL)
}

fun GridItem.validate(): Boolean {
    // 数据损坏
    if (this.level == 0)
        return false
    return true
}
