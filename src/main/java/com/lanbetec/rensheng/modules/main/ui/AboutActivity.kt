/*
 * Shows the about screen: a white status bar with dark icons, a toolbar that goes back, the app
 * version prefixed with "v", and buttons bound to the agreement and privacy pages. onLoadData
 * loads nothing, and tapping the version does nothing.
 */
package com.lanbetec.rensheng.modules.main.ui

import android.graphics.Color
import com.lanbetec.rensheng.modules.main.R
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_about.*
import me.dradalin.framework.AppHolder
import me.dradalin.framework.extenstion.ui.bindNavigationBack
import me.dradalin.framework.extenstion.ui.bindUrl
import me.dradalin.framework.ui.ArchActivity

class AboutActivity : ArchActivity(R.layout.activity_about) {

    override fun onLoadData(isRefresh: Boolean) {
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        toolbar.bindNavigationBack(this)

        tv_version.text = "v${AppHolder.versionName}"
        tv_version.click {
        }

        // The timestamp is taken once at setup, so each time the screen is shown the URL differs
        // and a cached copy is not reused.
        btn_agreement.bindUrl("pages/protocol.html?t=${System.currentTimeMillis()}")

        btn_privacy.bindUrl("pages/privacy.html?t=${System.currentTimeMillis()}")
    }
}
