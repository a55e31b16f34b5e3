package com.ixremex.savingpot.modules.company

import android.app.Application
import androidx.fragment.app.Fragment
import com.ixremex.savingpot.modules.company.ui.CompanyFragment
import ezy.arch.initiator.Initializer
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Runs at app start through the initiator and registers this module's Koin bindings.
 */
class KoinInit: Initializer {
    override fun init(app: Application) {

        // Adds to an already started Koin context; factory builds a new CompanyFragment on every
        // "company" lookup, declared as a Fragment, the type MainActivity asks Koin for.
        loadKoinModules(module {

            //公司团队
            factory<Fragment>(named("company")) { CompanyFragment()  }
        })
    }
}
