/*
 * Shows the real-name verification state and opens RealNameActivity so the user can submit a name.
 * The verified flag is read from UserData both in onResume and whenever an EditAlipayEvent arrives
 * on LiveBus. In both places a RefreshMenuEvent is posted if the user is identified. The event
 * observer uses this activity as its lifecycle owner.
 */
package com.lanbetec.rensheng.modules.user.ui.user

import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.Observer
import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.data.EditAlipayEvent
import com.lanbetec.rensheng.modules.user.databinding.ActivityRealNameAuthBinding
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_real_name_auth.*
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.event.RefreshMenuEvent
import me.dradalin.framework.extenstion.view.setupToolbar
import me.dradalin.framework.ui.databinding.BindingActivity

class RealNameAuthActivity :
    BindingActivity<ActivityRealNameAuthBinding>(R.layout.activity_real_name_auth) {
    override fun onResume() {
        super.onResume()
        binding.verified = UserData.userInfo.value.isIdentified
        if (UserData.userInfo.value.isIdentified) {
            LiveBus.channel(RefreshMenuEvent::class.java).postValue(RefreshMenuEvent())
        }
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        toolbar.setupToolbar(this)
        btn.click {
            startActivity(Intent(this@RealNameAuthActivity, RealNameActivity::class.java))
        }

        // Repeats the onResume update, so a change signalled on this channel shows up without
        // leaving and re-entering the screen.
        LiveBus.channel(EditAlipayEvent::class.java)
            .observe(this, Observer {
                binding.verified = UserData.userInfo.value.isIdentified
                if (UserData.userInfo.value.isIdentified) {
                    LiveBus.channel(RefreshMenuEvent::class.java).postValue(RefreshMenuEvent())
                }
            })
    }
}
