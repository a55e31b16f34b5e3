/*
 * Rank response holding a self entry and the list of ranked entries.
 */
package com.ixremex.rensheng.modules.game.data

data class GameRank(val self: RankItem, val rank: List<RankItem>)
