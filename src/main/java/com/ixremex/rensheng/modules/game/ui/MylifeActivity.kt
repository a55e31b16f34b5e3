/*
 * Shows the activity_mylife layout under a white status bar with dark icons, with a toolbar that
 * acts as a back button; onLoadData does nothing.
 */
package com.ixremex.rensheng.modules.game.ui

import android.graphics.Color
import com.ixremex.rensheng.modules.game.R
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_mylife.*
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.ui.ArchActivity

class MylifeActivity : ArchActivity(R.layout.activity_mylife) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            // Dark icons keep the status bar content readable on the white colour set above.
            dark(true)
        }
        toolbar.navigationAsBackButton(this)
    }

    override fun onLoadData(isRefresh: Boolean) {
    }
}
