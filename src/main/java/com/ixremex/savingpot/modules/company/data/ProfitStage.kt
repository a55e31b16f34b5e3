/*
 * Nested in CompanyIndex as its stage, where rate is the only field declared non-null and percent
 * is a nullable Int.
 */
package com.ixremex.savingpot.modules.company.data

class ProfitStage(
        val percent : Int?,
        val percentText: String?,
        val rate : String,
        val rateText: String?,
        val profit: String?,
        val target: String?
)
