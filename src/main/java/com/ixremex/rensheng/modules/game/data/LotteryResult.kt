/*
 * Carries a single integer prize id as a lottery outcome.
 */
package com.ixremex.rensheng.modules.game.data

data class LotteryResult(val prizeId: Int)
