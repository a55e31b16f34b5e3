/*
 * Carries a logId, a BigDecimal coin amount and its description text.
 */
package com.lanbetec.rensheng.modules.game.data

import java.math.BigDecimal

data class OfflineCoin(
    val logId: String,
    /** 离线元宝数 */
    val coin: BigDecimal,
    /** 描述 */
    val desc: String
)
