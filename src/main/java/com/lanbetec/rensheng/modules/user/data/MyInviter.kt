/*
 * Holds an inviter's nullable contact and profile fields; only maxLevel has a default, zero.
 */
package com.lanbetec.rensheng.modules.user.data

class MyInviter(
    val qq: String?,
    val wx: String?,
    val maxLevel: Int = 0,
    val avatar: String?,
    val nickname: String?,
    val phone: String?,
    val isIdentified: Boolean?,
    val age: String?
)
