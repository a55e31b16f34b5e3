/*
 * Holds a ticket count as an Int, with equality compared by value.
 */
package com.lanbetec.rensheng.modules.game.event

data class LotteryTicketChangeEvent(val count: Int)
