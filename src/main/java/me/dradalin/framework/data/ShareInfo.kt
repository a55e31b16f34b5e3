/*
 * Pairs a share description text with the URL to share.
 */
package me.dradalin.framework.data

data class ShareInfo(
    val desc: String,
    val url: String
)
