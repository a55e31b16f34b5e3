/*
 * Holds a price as a BigDecimal, with equality compared by value.
 */
package com.lanbetec.rensheng.modules.game.event

import java.math.BigDecimal

data class BagExpandEvent(val price:BigDecimal)
