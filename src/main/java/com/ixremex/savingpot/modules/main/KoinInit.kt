/*
 * Registers a Koin module at app startup through the Initializer hook, providing WebFragment under
 * the "web" qualifier.
 */
package com.ixremex.savingpot.modules.main

import android.app.Application
import ezy.arch.initiator.Initializer
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.ixremex.savingpot.modules.main.ui.WebFragment

class KoinInit: Initializer {

    override fun init(app: Application) {
        loadKoinModules(
            module {
                // factory builds a new WebFragment on each lookup, and lookups must pass
                // named("web").
                factory<WebFragment>(named("web")) { WebFragment() }
            }
        )
    }
}
