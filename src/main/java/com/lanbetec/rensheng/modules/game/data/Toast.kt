/*
 * Wraps a single message string in an immutable value type.
 */
package com.lanbetec.rensheng.modules.game.data

data class Toast(val message: String)
