/*
 * Inviter profile fields. maxLevel is non-null and defaults to 0, and every other field is
 * nullable with no default.
 */
package com.lanbetec.rensheng.modules.company.data

class MyInviter(
        val id: Int?,
        val qq: String?,
        val wx: String?,
        val maxLevel: Int = 0,
        val avatar: String?,
        val nickname: String?,
        val phone: String?,
        val isIdentified: Boolean?,
        val age: String?,
        val registerAt: String?
)
