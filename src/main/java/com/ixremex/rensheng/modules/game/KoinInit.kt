package com.ixremex.rensheng.modules.game

import android.app.Application
import com.ixremex.rensheng.modules.game.ui.GameFragment
import ezy.arch.initiator.Initializer
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

class KoinInit: Initializer {
    override fun init(app: Application) {
        loadKoinModules(
            module {
                // A factory, so every lookup by the "game" qualifier builds a new GameFragment.
                factory(named("game")) {
                    GameFragment()
                }
            }
        )
    }
}
