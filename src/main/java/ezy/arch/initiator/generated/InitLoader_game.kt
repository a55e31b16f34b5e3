/*
 * Adds the game module's single startup entry, using the same -10 value and flags as the company,
 * main and user loaders.
 */
package ezy.arch.initiator.generated

import ezy.arch.initiator.InitItem
import ezy.arch.initiator.annotation.InitProcess

class InitLoader_game {
    fun load(items: ArrayList<InitItem>, index: Int) {
        items.run {
            //game
            add(InitItem("game", index, com.ixremex.rensheng.modules.game.KoinInit::class.java, false, false, InitProcess.MAIN, -10, null))
        }
    }
}
