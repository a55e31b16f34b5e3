/*
 * A plain class, not a data class, so instances compare by identity.
 */
package com.lanbetec.rensheng.modules.game.data

class WalkingItem(val itemId: Int, val ttl: Int, val amount: String)
