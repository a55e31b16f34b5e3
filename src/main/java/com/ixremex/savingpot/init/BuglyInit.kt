/*
 * An Initializer whose init performs no work when called.
 */
package com.ixremex.savingpot.init

import android.app.Application
import ezy.arch.initiator.Initializer

class BuglyInit : Initializer {
    override fun init(app: Application) {
    }
}
