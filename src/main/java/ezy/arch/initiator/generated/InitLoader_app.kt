/*
 * Appends the app module's eleven startup entries to a caller-supplied list. Each entry is tagged
 * "app" and carries the caller's index, the main process and a trailing null. Entries differ only
 * in class, the first boolean and the integer, and the second boolean is false in every entry. The
 * list is changed in place and nothing is returned.
 */
package ezy.arch.initiator.generated

import com.ixremex.savingpot.init.BaseInit
import com.ixremex.savingpot.init.BuglyInit
import com.ixremex.savingpot.init.KoinInit
import com.ixremex.savingpot.init.MtaInit
import com.ixremex.savingpot.init.QiyuInit
import com.ixremex.savingpot.init.RouterInit
import com.ixremex.savingpot.init.SessionInit
import com.ixremex.savingpot.init.SocialInit
import com.ixremex.savingpot.init.TTAdInit
import com.ixremex.savingpot.init.ViewInit
import com.ixremex.savingpot.init.XGPushInit

import ezy.arch.initiator.InitItem
import ezy.arch.initiator.annotation.InitProcess

class InitLoader_app {
    fun load(items: ArrayList<InitItem>, index: Int) {
        // Inside run, add resolves to items.add, so entries are appended in alphabetical class
        // order rather than sorted by the integer.
        items.run {
            //app
            add(InitItem("app", index, BaseInit::class.java, false, false, InitProcess.MAIN, -100, null))
            add(InitItem("app", index, BuglyInit::class.java, true, false, InitProcess.MAIN, 0, null))
            // BaseInit's -100 and this -99 are the only negative values; SessionInit has 1,
            // RouterInit has 2 and the rest have 0.
            add(InitItem("app", index, KoinInit::class.java, false, false, InitProcess.MAIN, -99, null))
            add(InitItem("app", index, MtaInit::class.java, true, false, InitProcess.MAIN, 0, null))
            add(InitItem("app", index, QiyuInit::class.java, true, false, InitProcess.MAIN, 0, null))
            add(InitItem("app", index, RouterInit::class.java, false, false, InitProcess.MAIN, 2, null))
            add(InitItem("app", index, SessionInit::class.java, false, false, InitProcess.MAIN, 1, null))
            add(InitItem("app", index, SocialInit::class.java, true, false, InitProcess.MAIN, 0, null))
            add(InitItem("app", index, TTAdInit::class.java, true, false, InitProcess.MAIN, 0, null))
            add(InitItem("app", index, ViewInit::class.java, true, false, InitProcess.MAIN, 0, null))
            add(InitItem("app", index, XGPushInit::class.java, true, false, InitProcess.MAIN, 0, null))
        }
    }
}
