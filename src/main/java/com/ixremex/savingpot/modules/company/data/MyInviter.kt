/*
 * Shared by myInvite and inviteInfo, where maxLevel has a Kotlin default of zero and every other
 * field is nullable.
 */
package com.ixremex.savingpot.modules.company.data

class MyInviter(
        val qq :String?,
        val wx :String?,
        val maxLevel : Int = 0,
        val avatar : String?,
        val nickname :String?,
        val phone : String?,
        val isIdentified: Boolean?,
        val age :String?
)
