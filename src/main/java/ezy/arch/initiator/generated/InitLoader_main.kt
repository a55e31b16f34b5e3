/*
 * Adds one entry tagged "main" whose fully qualified KoinInit keeps it apart from the same-named
 * classes in other modules.
 */
package ezy.arch.initiator.generated

import ezy.arch.initiator.InitItem
import ezy.arch.initiator.annotation.InitProcess

class InitLoader_main {
    fun load(items: ArrayList<InitItem>, index: Int) {
        items.run {
            //main
            add(InitItem("main", index, com.ixremex.savingpot.modules.main.KoinInit::class.java, false, false, InitProcess.MAIN, -10, null))
        }
    }
}
