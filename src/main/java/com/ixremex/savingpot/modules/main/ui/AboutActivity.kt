/*
 * Shows the about screen with a back-navigating toolbar, the app version on a button that starts a
 * Bugly upgrade check, and a link to the protocol H5 page.
 */
package com.ixremex.savingpot.modules.main.ui

import android.graphics.Color
import com.ixremex.savingpot.modules.main.R
import com.tencent.bugly.beta.Beta
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_about.*
import me.dradalin.framework.Env
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.extenstion.view.routeForH5
import me.dradalin.framework.ui.ArchActivity

class AboutActivity : ArchActivity(R.layout.activity_about) {

    /**
     * Left empty because the screen loads no data; its content is set in onSetupUI.
     */
    override fun onLoadData(isRefresh: Boolean) {
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            // Dark icons stay readable on the white bar.
            dark(true)
        }
        toolbar.navigationAsBackButton(this)
        btn_update.setText("v${Env.versionName}")
        btn_update.click { Beta.checkUpgrade() }
        btn_agreement.routeForH5("pages/protocol.html")
    }
}
