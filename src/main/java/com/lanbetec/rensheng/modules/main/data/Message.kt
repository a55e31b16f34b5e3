package com.lanbetec.rensheng.modules.main.data

data class Message(val id: Int, val title: String, val content: String, val createdAt: String, val url: String?, val image: String?, val isRead: Int) {
    /**
     * isNew is false only when isRead equals 1 (read), true otherwise.
     */
    val isNew = isRead != 1
}
