package com.ixremex.savingpot

import android.app.Application
import ezy.arch.initiator.Initiators

/**
 * Runs the init items of every module at start.
 */
open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Initiators.init(this, "app", "main", "game", "user", "company")
    }
}
