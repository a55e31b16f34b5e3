package com.lanbetec.rensheng.modules.main.data

/// 用户弹窗
class UserPopup (val id: Int, val type: Int?, val content: String?, val title: String?, val url: String?, val image: String?)
