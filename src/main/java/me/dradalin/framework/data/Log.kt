package me.dradalin.framework.data

/**
 * One row of a balance log (item_log): what happened, the signed amount as shown, and when.
 */
data class Log(val title: String, val amount: String, val createdAt: String)
