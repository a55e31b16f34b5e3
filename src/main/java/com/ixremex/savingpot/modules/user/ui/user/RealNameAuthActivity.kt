/*
 * Shows the real-name authentication state through data binding and opens the Alipay route from
 * its button. The state is read from UserData in onResume rather than in onSetupUI, so it is
 * refreshed each time the screen comes back to the front, such as after returning from that route.
 */
package com.ixremex.savingpot.modules.user.ui.user

import android.graphics.Color

import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.data.RefreshMenuEvent
import com.ixremex.savingpot.modules.user.databinding.ActivityRealNameAuthBinding

import ezy.arch.router.Router
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar

import kotlinx.android.synthetic.main.activity_real_name_auth.*

import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.ui.databinding.BindingActivity

class RealNameAuthActivity : BindingActivity<ActivityRealNameAuthBinding>(R.layout.activity_real_name_auth) {
     override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        findViewById<CenteredTitleBar>(R.id.toolbar).apply {
            navigationAsBackButton(this@RealNameAuthActivity)
        }

        btn.click {
            Router.of("user/alipay").go(this@RealNameAuthActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.isAuthenticated = UserData.value.isIdentified
        // Posts a RefreshMenuEvent on every resume while the user is identified, not only the
        // first time the state changes.
        if (UserData.value.isIdentified){
            LiveBus.with(RefreshMenuEvent::class.java)
                .postValue(RefreshMenuEvent())
        }
    }
}
