package com.ixremex.rensheng.modules.game.data

/**
 * image is a String here, unlike the Int code in LotteryItem.
 */
data class RewardPrompt(
    val type: Int,
    val title: String,
    val desc: String,
    val image: String
)
