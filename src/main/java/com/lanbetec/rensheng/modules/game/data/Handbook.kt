/*
 * Flags derive from id at construction, are reassignable, and stay outside equals and copy.
 */
package com.lanbetec.rensheng.modules.game.data

data class Handbook(
    val id: Int,
    val name: String,
    val desc: String,
    val obtains: String
) {
    var isFirst: Boolean = id == 200
    var isBonus: Boolean = id == 150
}
