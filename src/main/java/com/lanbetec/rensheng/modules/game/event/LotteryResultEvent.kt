package com.lanbetec.rensheng.modules.game.event

/**
 * Holds a single prize id as an Int, compared by value.
 */
data class LotteryResultEvent(val prizeId:Int)
