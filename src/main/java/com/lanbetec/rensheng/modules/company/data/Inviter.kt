/*
 * Name, avatar and description of an inviter, all nullable.
 */
package com.lanbetec.rensheng.modules.company.data

class Inviter(
        val avatar: String?,
        val nickname: String?,
        val desc: String?
)
