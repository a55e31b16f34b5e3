/*
 * Holds an advert log id, code id and data string as one value.
 */
package com.ixremex.rensheng.modules.game.data

data class AdvertInfo(val logId: String, val codeId: String, val data: String)
