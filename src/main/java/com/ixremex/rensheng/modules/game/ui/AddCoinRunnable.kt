/*
 * Posts Game.coin plus a fixed BigDecimal amount when run, and does nothing while Game.coin holds
 * null.
 */
package com.ixremex.rensheng.modules.game.ui

import com.ixremex.rensheng.modules.game.Game
import java.math.BigDecimal

internal class AddCoinRunnable(private val coinValue: BigDecimal) : Runnable {
    override fun run() {
        Game.coin.value?.let {
            Game.coin.postValue(it.add(coinValue))
        }
    }
}
