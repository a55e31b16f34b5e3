/*
 * Holds an Alipay user's id, nickname, avatar and city, all non-null strings.
 */
package com.lanbetec.rensheng.modules.user.data

data class AlipayUser(
    val id: String, //支付宝 ID
    val nickname: String,
    val avatar: String,
    val city: String
)
