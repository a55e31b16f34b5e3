package com.lanbetec.rensheng.init

import android.app.Application
import ezy.arch.initiator.Initiator
import org.koin.core.error.KoinAppAlreadyStartedException

class KoinInit : Initiator {
    /**
     * Declared to throw KoinAppAlreadyStartedException, so it must run only once per process.
     */
    @Throws(KoinAppAlreadyStartedException::class)
    override fun init(app: Application) {
        org.koin.core.a.b_2.a(KoinModule(app))
    }
}
