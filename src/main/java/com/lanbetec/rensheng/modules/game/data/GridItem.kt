package com.lanbetec.rensheng.modules.game.data

data class GridItem(
    /** 物品id 如果不存在则标记 0 */
    var itemId: Int = 0,
    /** 格子位置 */
    var position: Int = 0,
    /** 物体出生时间 */
    var birthAt: Long = 0L,
    /** 物体存活时间 */
    var ttl: Int = 0
) {
    /** 物体等级, 最高为38 */
    var level: Int = if (this.itemId > 38) 38 else this.itemId
}

/** 校验物品是否可用 */
fun GridItem.validate(): Boolean {
    // level is set once from itemId, so later itemId changes are ignored here.
    return level != 0
}
