/*
 * Holds a message string, with equality compared by value.
 */
package com.lanbetec.rensheng.modules.game.event

data class ToastEvent(val message: String)
