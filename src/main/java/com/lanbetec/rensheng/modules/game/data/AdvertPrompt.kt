/*
 * Ad prompt with a scene, description and amount; scene holds one of the SCENE_ constants,
 * numbered one to five.
 */
package com.lanbetec.rensheng.modules.game.data

data class AdvertPrompt(
    val scene: Int,
    val desc: String,
    val amount: Long
) {

    companion object {

        const val SCENE_INSUFFICIENT_COIN = 1

        const val SCENE_OFFLINE_COIN = 2

        const val SCENE_LOTTERY_BOX = 3

        const val SCENE_LOTTERY_TICKET = 4

        // 成长
        const val SCENE_GROWTH = 5

    }

}
