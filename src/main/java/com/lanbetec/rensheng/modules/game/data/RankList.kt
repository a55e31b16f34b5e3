/*
 * Holds a page of rank items plus a separate self item.
 */
package com.lanbetec.rensheng.modules.game.data

data class RankList(
    val next: String? = "", val hasMore: Boolean = false,
    val items: List<RankItem>?, val self: RankItem?
)
