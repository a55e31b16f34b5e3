@file:JvmName("GridItemKt")

package com.ixremex.rensheng.modules.game.data

fun GridItem.validate(): Boolean {
    // 数据损坏
    if (this.level == 0)
        return false
    return true
}
