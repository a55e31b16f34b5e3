/*
 * One invitee row from invitation/invitees, where every field is non-null and rows compare by
 * value as a data class.
 */
package com.ixremex.savingpot.modules.company.data

data class InviteLogsItem(
        val registerAt: String,
        val phone: String,
        val maxLevel: String,
        val avatar:  String,
        val nickname: String,
        val id:  String,
        val isIdentified: Boolean
)
