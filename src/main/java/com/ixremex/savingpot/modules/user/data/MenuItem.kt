/*
 * Holds one menu entry; only title and sort must be given.
 */
package com.ixremex.savingpot.modules.user.data

data class MenuItem(
    val upm:String?=null,
    val title: String,
    val value:String?=null,
    val image: String?=null,
    val url: String?=null,
    val sort: Int
)
