/*
 * Adds one startup entry for the company module. Its KoinInit is fully qualified because other
 * modules declare classes with the same simple name.
 */
package ezy.arch.initiator.generated

import ezy.arch.initiator.InitItem
import ezy.arch.initiator.annotation.InitProcess

class InitLoader_company {
    fun load(items: ArrayList<InitItem>, index: Int) {
        items.run {
            //company
            add(InitItem("company", index, com.ixremex.savingpot.modules.company.KoinInit::class.java, false, false, InitProcess.MAIN, -10, null))
        }
    }
}
