/*
 * Immutable value holding one dsn string, with data-class equality and copy.
 */
package com.lanbetec.rensheng.modules.game.data

data class GameLogin(
    val dsn: String
)
