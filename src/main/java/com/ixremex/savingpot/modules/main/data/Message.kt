package com.ixremex.savingpot.modules.main.data

data class Message(
        val id: Int,
        val title: String,
        val content: String,
        val createdAt: String,
        val url: String?,
        val image: String?,

        val isRead: Int
) {
    /**
     * Set once at construction; any isRead other than 1 (read) gives true.
     */
    val isNew: Boolean = isRead != 1
}
