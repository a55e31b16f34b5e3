/*
 * Loads the saved launch policy into UserData.launchPolicy during app init, attaches a lifetime
 * observer to it, then makes a Koin call.
 */
package com.lanbetec.rensheng.modules.main

import android.app.Application
import com.lanbetec.rensheng.modules.main.policy.LaunchPolicy
import ezy.arch.initiator.Initiator
import me.dradalin.framework.UserData

class KoinInit : Initiator {
    override fun init(app: Application) {
        UserData.launchPolicy.also { data ->
            data.value = LaunchPolicy.load(app)
            data.observeForever {

            }
        }
        org.koin.core.a.a(c.a.b.a {
        })
    }
}
