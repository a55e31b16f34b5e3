/*
 * Parsed from invitation/data, and as a data class it compares by value.
 */
package com.ixremex.savingpot.modules.company.data

data class InviteCode (
        val inviteCode: String,
        val directCount: String,
        val spreadCount: String,
        val ruleUrl: String
)
