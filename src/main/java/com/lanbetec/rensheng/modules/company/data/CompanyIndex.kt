/*
 * Holds the company index data. memberCount is the only non-null field. Profit totals arrive as
 * nullable strings, and the nested stage, agent, inviter, upper agent and reward array may each be
 * absent.
 */
package com.lanbetec.rensheng.modules.company.data

class CompanyIndex(
        val memberCount: Int,
        val newMemberAvatars: Array<String>?,
        val todayDirectProfit: String?,
        val todayProfit: String?,
        val todaySpreadProfit: String?,
        val stage: ProfitStage?,
        val agent: Agent?,
        val h5Rule: String?,
        val inviter: Inviter?,
        val rewards: Array<Reward>?,
        val historyProfit: String?,
        val monthProfit: String?,
        val todayNewMemberCount: Int?,
        val monthNewMemberCount: Int?,
        val upperAgent: Inviter?,
        val inactivateText: String?,
        val activeUsersText: String?)
