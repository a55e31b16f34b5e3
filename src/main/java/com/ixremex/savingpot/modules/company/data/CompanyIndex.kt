package com.ixremex.savingpot.modules.company.data

/**
 * 公司团队首页
 */
class CompanyIndex (
    val memberCount: Int,
    val newMemberAvatars: Array<String>,
    val todayDirectProfit: String?,
    val todayProfit: String?,
    val todaySpreadProfit: String?,
    val stage: ProfitStage?,
    val h5Rule: String,
    val inviter: Inviter?
        )
