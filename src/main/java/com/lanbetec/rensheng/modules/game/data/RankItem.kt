/*
 * Holds one ranking entry, with several fields nullable when absent.
 */
package com.lanbetec.rensheng.modules.game.data

data class RankItem(
    val id: String?,
    val nickname: String,
    val avatar: String,
    val desc: String?,
    val rank: Int?,
    var coin: String?,
    val amount: String?,
    val count: Int?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelf = false
}
