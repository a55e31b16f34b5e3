/*
 * Generic envelope pairing a cmd with typed data and an optional ext map.
 */
package com.lanbetec.rensheng.modules.game.data

data class Message<DataType>(
    val cmd: String,

    /** 消息内容, 类型依据cmd而定 */
    val data: DataType,

    /** 扩展信息 */
    val ext: Map<String, Any>? = null
)
