/*
 * Handbook entry; isFirst and isBonus flag ids 200 and 150 at construction.
 */
package com.ixremex.rensheng.modules.game.data

data class Handbook(val id: Int, val name: String, val desc: String, val obtains: String) {
    var isFirst = (id == 200)
    var isBonus = (id == 150)
}
