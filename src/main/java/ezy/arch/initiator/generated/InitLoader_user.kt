/*
 * Appends the user module's lone startup entry, tagged "user", with the caller's index and the
 * main process.
 */
package ezy.arch.initiator.generated

import ezy.arch.initiator.InitItem
import ezy.arch.initiator.annotation.InitProcess

class InitLoader_user {
    fun load(items: ArrayList<InitItem>, index: Int) {
        items.run {
            //user
            add(InitItem("user", index, com.ixremex.savingpot.modules.user.KoinInit::class.java, false, false, InitProcess.MAIN, -10, null))
        }
    }
}
