/*
 * Shows a page whose toolbar fades in over the first 130dp of app-bar scroll, using the same
 * formula as the ranking list. During setup, setWeb empties the sl_web container and adds a new
 * WebView to it.
 */
package com.ixremex.rensheng.modules.game.ui

import android.view.ViewGroup
import android.webkit.WebView
import com.ixremex.rensheng.modules.game.R
import ezy.handy.extension.dp
import kotlinx.android.synthetic.main.activity_retire_proof.*
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.ui.ArchActivity
import kotlin.math.abs
import kotlin.math.min

class RetireProofActivity : ArchActivity(R.layout.activity_retire_proof) {

    override fun onSetupUI() {
        toolbar.navigationAsBackButton(this)

        setToolbarAlpha(0)
        app_bar.addOnOffsetChangedListener { _, verticalOffset ->
            setToolbarAlpha(abs(verticalOffset))
        }

        // Pull-to-refresh calls onLoadData with isRefresh true.
        refresh.setOnRefreshListener { onLoadData(true) }


        setWeb()
    }

    private fun setToolbarAlpha(scrollY: Int) {
        // Alpha grows linearly with scroll and is capped at 255 once the scroll reaches 130dp;
        // halfway there it is about 127.
        val alpha = min(255, scrollY * 255 / dp(this, 130F))
        toolbar.background.alpha = alpha
        tv_title.alpha = min(1F,scrollY/ dp(this, 130F).toFloat())
    }

    private fun setWeb() {
        // Clearing first means each call leaves exactly one WebView in the container.
        sl_web.removeAllViews()
        val webView = WebView(this)
        // The page fills the width and grows to its content height.
        webView.layoutParams = ViewGroup.MarginLayoutParams(
            /* width = */ViewGroup.LayoutParams.MATCH_PARENT,
            /* height = */ViewGroup.LayoutParams.WRAP_CONTENT
        )
        sl_web.addView(webView)
    }
}
