/*
 * Starts Koin with the application as its Android context. Calling init a second time raises
 * KoinAppAlreadyStartedException, which is declared for callers.
 */
package com.ixremex.savingpot.init

import android.app.Application
import ezy.arch.initiator.Initializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.error.KoinAppAlreadyStartedException

class KoinInit : Initializer {
    @Throws(KoinAppAlreadyStartedException::class)
    override fun init(app: Application) {
        startKoin { androidContext(app) }
    }
}
