/*
 * Pairs an ad log id with an integer result state.
 */
package com.lanbetec.rensheng.modules.game.data

class AdvertResult(val logId: String, val state: Int)
