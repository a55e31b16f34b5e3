/*
 * Startup initializer that adds the modules built by apiModules() to Koin's global context when
 * the app starts.
 */
package com.lanbetec.rensheng.modules.game

import android.app.Application

import ezy.arch.initiator.Initiator

import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class KoinInit: Initiator {
    override fun init(app: Application) {
        loadKoinModules(module {
            apiModules()
        })
    }
}
