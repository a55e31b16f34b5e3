/*
 * Plain class with defaulted Int visibility flags and qq and wx strings, so equality is by
 * identity.
 */
package com.ixremex.savingpot.modules.user.data

class ContactInfo(
        val isInviteeVisible: Int = 0,
        val isInviterVisible: Int = 0,
        val qq: String = "",
        val wx: String = ""
)
