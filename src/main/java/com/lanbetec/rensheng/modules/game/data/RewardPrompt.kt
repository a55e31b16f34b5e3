/*
 * Carries a reward notice: optional type, log id, text amount and level.
 */
package com.lanbetec.rensheng.modules.game.data

data class RewardPrompt(val type: Int?, val logId: String, val amount: String, val level: Int)
