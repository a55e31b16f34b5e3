/*
 * One bonus log entry: avatar, nickname, profit and count, all nullable.
 */
package com.lanbetec.rensheng.modules.game.data

class BonusLogs(

    val avatar: String?,

    val nickname: String?,

    val profit: String?,

    val count: Int?
)
