/*
 * Holds contact flags and handles that default to 0 and empty strings.
 */
package com.lanbetec.rensheng.modules.user.data

class ContactInfo(
    //1显示 0隐藏
    val isInviteeVisible: Int = 0,
    val isInviterVisible: Int = 0,
    val qq: String = "",
    val wx: String = ""
)
