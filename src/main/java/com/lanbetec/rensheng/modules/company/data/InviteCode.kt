/*
 * Invite code details. As a data class it gets equals, hashCode and copy, but inviter is a
 * MyInviter compared by reference.
 */
package com.lanbetec.rensheng.modules.company.data

data class InviteCode(
        /**
         * 邀请码
         */
        val inviteCode: String?,
        val directCount: String?,
        val spreadCount: String?,
        /**
         * 详情地址
         */
        val ruleUrl: String?,
        /**
         * 邀请人
         */
        val inviter: MyInviter?
)
