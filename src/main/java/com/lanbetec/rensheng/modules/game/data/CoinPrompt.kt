package com.lanbetec.rensheng.modules.game.data

import java.math.BigDecimal

/**
 * 金币变化提示信息
 */
data class CoinPrompt(
    val change: BigDecimal = BigDecimal.ZERO,
    val type: Int,
    val desc: String?
)
