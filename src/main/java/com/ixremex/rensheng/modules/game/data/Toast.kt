/*
 * Wraps one message string in an immutable data class value.
 */
package com.ixremex.rensheng.modules.game.data

data class Toast(
        val message: String
)
