/*
 * Registers the user module at app start: it loads an empty Koin module, then subscribes to
 * UserInfoStaleEvent on LiveBus with observeForever, so it stays subscribed for the whole process.
 */
package com.lanbetec.rensheng.modules.user

import android.app.Application
import com.lanbetec.rensheng.modules.user.api.UserApi
import ezy.arch.initiator.Initiator
import me.dradalin.framework.LiveBus
import me.dradalin.framework.event.UserInfoStaleEvent
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.network.client.ApiClient
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class KoinInit : Initiator {

    override fun init(app: Application) {

        loadKoinModules(module {
        })

        // Reload the user info whenever it is marked as stale
        LiveBus.get(UserInfoStaleEvent::class.java).observeForever {
            // A fresh UserApi client is built on each event, and the empty block does nothing with
            // the response here.
            ApiClient.create(null, UserApi::class.java).userInfo().request { }
        }
    }

}
