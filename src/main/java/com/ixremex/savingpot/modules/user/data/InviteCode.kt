/*
 * Holds an invite code, both counts and the rule URL, all kept as strings.
 */
package com.ixremex.savingpot.modules.user.data

data class InviteCode(
        val inviteCode: String,
        val directCount: String,
        val spreadCount: String,
        val ruleUrl: String
)
