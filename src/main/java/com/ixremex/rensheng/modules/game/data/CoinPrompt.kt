/*
 * Coin change with a type and optional description; change defaults to BigDecimal.ZERO.
 */
package com.ixremex.rensheng.modules.game.data

import java.math.BigDecimal

data class CoinPrompt(

        val change: BigDecimal = BigDecimal.ZERO,
        val type: Int,
        val desc: String?)
