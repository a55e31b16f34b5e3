/*
 * One income log row. Every field is nullable, and the money values and the rate are strings.
 */
package com.lanbetec.rensheng.modules.company.data

class IncomeLogsItem (
        val date: String?,
        val profit: String?,
        val directProfit: String?,
        val spreadProfit: String?,
        val newMemberCount: Int?,
        val rate: String?
)
