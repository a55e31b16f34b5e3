/*
 * Holds an agent's figures. Only isAgent is required, and every other field may be null.
 */
package com.lanbetec.rensheng.modules.company.data

class Agent(
        val isAgent: Boolean,
        val todayProfit: String?,
        val memberCount: Int?,
        val contactUs: String?,
        val url: String?,
        val rate: String?,
        val desc: String?)
