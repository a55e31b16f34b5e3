/*
 * Ad request data: log and code ids, a payload and a type that defaults to 1.
 */
package com.lanbetec.rensheng.modules.game.data

data class AdvertInfo(val logId: String, val codeId: String, val data: String, val type:Int = 1)
