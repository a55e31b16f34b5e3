/*
 * Pairs an advert scene with a description and amount; scene takes one of the companion constants
 * 1 to 5.
 */
package com.ixremex.rensheng.modules.game.data

data class AdvertPrompt(val scene: Int, val desc: String, val amount: Long) {
    companion object {
        const val SCENE_INSUFFICIENT_COIN = 1
        const val SCENE_OFFLINE_COIN = 2
        const val SCENE_LOTTERY_BOX = 3
        const val SCENE_LOTTERY_TICKET = 4
        const val SCENE_GROWTH = 5
    }
}
