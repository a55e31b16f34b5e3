/*
 * A static screen: onSetupUI turns the status bar white, sets dark(true) on it and sets up the
 * toolbar, while onLoadData is empty, so nothing is fetched.
 */
package com.lanbetec.rensheng.modules.game.ui

import android.graphics.Color
import com.lanbetec.rensheng.modules.game.R
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_mylife.*
import me.dradalin.framework.extenstion.ui.setup
import me.dradalin.framework.ui.ArchActivity

class MylifeActivity : ArchActivity(R.layout.activity_mylife) {
    override fun onSetupUI() {
        val statusBar = SystemUI.statusBar(this)
        statusBar.color(Color.WHITE)
        statusBar.dark(true)
        toolbar.setup(this)
    }

    override fun onLoadData(isRefresh: Boolean) {
    }
}
