/*
 * Holds an invite code, its two counts and a rule URL, all as strings.
 */
package com.lanbetec.rensheng.modules.user.data

data class InviteCode(
    val inviteCode: String,
    val directCount: String,
    val spreadCount: String,
    val ruleUrl:String
)
