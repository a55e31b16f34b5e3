/*
 * Optional avatar, nickname and description, nested in CompanyIndex as its inviter.
 */
package com.ixremex.savingpot.modules.company.data

class Inviter(
        val avatar: String?,
        val nickname: String?,
        val desc: String?
)
