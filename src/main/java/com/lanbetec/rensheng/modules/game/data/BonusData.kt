/*
 * Nullable bonus fields: page URL, today's bonus price and notice text.
 */
package com.lanbetec.rensheng.modules.game.data

class BonusData(
    val h5Url: String?,
    val todayBonusPrice: String?,
    val notice: String?
)
