/*
 * Builds a Koin module around CompanyKoinModule in init and passes it to org.koin.core.a.b_2.a.
 */
package com.lanbetec.rensheng.modules.company

import android.app.Application
import ezy.arch.initiator.Initiator
import injection.dsl.core.module

class KoinInit : Initiator {
    override fun init(app: Application) {
        org.koin.core.a.b_2.a(module { CompanyKoinModule() })
    }
}
