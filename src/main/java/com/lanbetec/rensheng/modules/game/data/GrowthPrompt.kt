/*
 * Pairs a BigDecimal change amount with descriptive text, both optional via defaults.
 */
package com.lanbetec.rensheng.modules.game.data

import java.math.BigDecimal

data class GrowthPrompt(
    val change: BigDecimal = BigDecimal.ZERO,
    val desc: String = ""
)
