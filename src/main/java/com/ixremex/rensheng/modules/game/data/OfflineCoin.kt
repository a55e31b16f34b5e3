/*
 * Records a BigDecimal coin amount with its log id and description.
 */
package com.ixremex.rensheng.modules.game.data

import java.math.BigDecimal

data class OfflineCoin(val logId: String, val coin: BigDecimal, val desc: String)
