package com.ixremex.rensheng.modules.game

import android.app.Application
import androidx.fragment.app.Fragment
import com.ixremex.rensheng.modules.game.ui.GameFragment
import ezy.arch.initiator.Initializer
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

class KoinInit: Initializer {
    override fun init(app: Application) {
        loadKoinModules(
            module {
                // A factory, so every lookup by the "game" qualifier builds a new GameFragment; declared as a
                // Fragment, the type MainActivity asks Koin for.
                factory<Fragment>(named("game")) {
                    GameFragment()
                }
            }
        )
    }
}
