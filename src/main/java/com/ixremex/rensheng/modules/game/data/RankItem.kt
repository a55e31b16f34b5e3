/*
 * Holds one ranking entry whose coin value can be changed.
 */
package com.ixremex.rensheng.modules.game.data

data class RankItem(
    val id: String,
    val nickname: String,
    val avatar: String,
    val desc: String,
    val rank: Int,
    var coin: Double
) {
    /**
     * It is declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelf: Boolean = false
}
