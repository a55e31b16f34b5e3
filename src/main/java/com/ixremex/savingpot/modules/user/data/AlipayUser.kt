/*
 * Holds one user's id, nickname, avatar and city as strings.
 */
package com.ixremex.savingpot.modules.user.data

data class AlipayUser(
    val id: String,
    val nickname: String,
    val avatar: String,
    val city: String
)
