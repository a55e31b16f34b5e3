/*
 * Describes a user; phone may be null, identification defaults to false.
 */
package me.dradalin.framework.data

data class UserInfo(
    val id: String,
    val nickname: String,
    val avatar: String,
    val phone: String?,
    val isIdentified: Boolean = false
)
