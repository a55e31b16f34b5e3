/*
 * Login response carrying the dsn and code strings returned by game/login.
 */
package com.ixremex.rensheng.modules.game.data

data class GameLogin(val dsn: String, val code: String)
