/*
 * Item id with an optional name and description.
 */
package com.lanbetec.rensheng.modules.game.data

class CatItem(
    val itemId: Int,
    val name: String?,
    //物品描述
    val desc: String?
)
