/*
 * Wraps a single integer change value.
 */
package com.lanbetec.rensheng.modules.game.data

class ChangeTime(
    val change: Int
)
