package com.ixremex.savingpot.modules.user

import android.app.Application
import androidx.fragment.app.Fragment
import ezy.arch.initiator.Initializer
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.event.UserInfoStaleEvent
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import com.ixremex.savingpot.modules.user.api.UserService
import com.ixremex.savingpot.modules.user.ui.MeFragment
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

class KoinInit : Initializer {

    override fun init(app: Application) {
        loadKoinModules(module {
            // factory builds a new MeFragment on each lookup under the "me" qualifier, declared as a
            // Fragment, the type MainActivity asks Koin for.
            factory<Fragment>(named("me")) { MeFragment() }
        })

        // Observed with observeForever and never removed, so every stale event refetches user info
        // for the whole app lifetime and posts it to UserData.
        LiveBus.with(UserInfoStaleEvent::class.java)
            .observeForever {
                API.get<UserService>()
                    .info()
                    .asResult {
                        UserData.postValue(it)
                    }
            }
    }

}
