/*
 * One row of the team/profit page, where every field is a nullable string.
 */
package com.ixremex.savingpot.modules.company.data

class IncomeLogsItem(
        val date: String?,
        val profit: String?,
        val directProfit: String?,
        val spreadProfit : String?
)
