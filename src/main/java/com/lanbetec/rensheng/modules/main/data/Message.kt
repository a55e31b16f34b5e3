package com.lanbetec.rensheng.modules.main.data

data class Message(val id: Int, val title: String, val content: String, val createdAt: String, val url: String?, val image: String?, val isRead: Int) {
    /**
     * isNew is true only when isRead equals 1, false otherwise.
     */
    val isNew = isRead == 1
}
