/*
 * Shows a retirement progress screen: a progress bar and percentage derived from the user's age in
 * seconds, a retirement bonus line, and a web page whose URL comes from the server. onSetupUI
 * wires the observers and listeners. Each load or pull-to-refresh calls onLoadData, which fetches
 * the URL and passes it to loadWeb. loadWeb rebuilds the WebView inside sl_web. As the app bar
 * collapses, its offset drives updateToolbar, which fades in the toolbar background and title and
 * swaps the back icon between light and dark.
 */
package com.lanbetec.rensheng.modules.game.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.lanbetec.rensheng.modules.game.GameState
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.api.GameApi
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import ezy.handy.extension.DimenExt
import ezy.ui.background.ShadowedTextView
import ezy.ui.extension.click
import ezy.ui.widget.CenteredTitleBar
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.TitleBarExt
import me.dradalin.framework.network.ApiClient
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.webview.LollipopFixedWebView

class RetireProofActivity : ArchActivity(R.layout.activity_retire_proof) {

    /**
     * Age divided by the 60-year span, as a fraction; it can exceed 1 once that age is passed.
     */
    var scrollProgress: Float = 0f

    override fun onBackPressed() {
        // Hides the toolbar and applies the fully scrolled-out styling before the activity
        // finishes.
        findViewById<CenteredTitleBar>(R.id.toolbar).visibility = View.INVISIBLE
        updateToolbar(1000)
        finish()
    }

    override fun onSetupUI() {
        TitleBarExt.setupBack(findViewById<CenteredTitleBar>(R.id.toolbar), this@RetireProofActivity)
        updateToolbar(0)
        // verticalOffset is zero or negative while collapsing, so it is negated to give a growing
        // positive offset.
        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateToolbar(-verticalOffset)
        }
        findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnRefreshListener {
                // The listener receives the refresh layout itself, so this passes true whenever
                // that layout is a SmartRefreshLayout.
                onLoadData(it is SmartRefreshLayout)
            }
        UserData.ageSeconds().observe(this@RetireProofActivity, Observer { ageSeconds ->
            // 1892160000 seconds = 60 years
            scrollProgress = (ageSeconds as Int) / 1892160000f
            // Past the 60-year mark the display is pinned to 100% rather than showing a value over
            // 100.
            if (scrollProgress > 1f) {
                findViewById<TextView>(R.id.tv_progress).text = ("100%")
                findViewById<ProgressBar>(R.id.progressbar).progress = 100
            } else {
                // Example: 946080000 seconds gives 0.5, shown as "50.00%" with the bar at 50.
                findViewById<TextView>(R.id.tv_progress).text =
                    ((String.format("%.2f", scrollProgress * 100) + "%"))
                findViewById<ProgressBar>(R.id.progressbar).progress = (scrollProgress * 100).toInt()
            }
        })
        GameState.retireBonus().observe(this@RetireProofActivity, Observer {
            // Integer division by 100 drops the remainder, so 1234 is shown as 12.
            findViewById<TextView>(R.id.tv_bonus).text = (("今日退休工资${it as Int / 100}元"))
        })
        findViewById<TextView>(R.id.tv_go_game).click {
            finish()
        }
        findViewById<ShadowedTextView>(R.id.btn_go_game).click {
            finish()
        }
        findViewById<FrameLayout>(R.id.fl_logs).click {
            // Opens the bonus log list.
            it.context.startActivity(Intent(it.context, RetireProofLogsActivity::class.java))
        }


        findViewById<ProgressBar>(R.id.progressbar).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<ProgressBar>(R.id.progressbar).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    private fun updateToolbar(offset: Int) {
        // Alpha grows linearly over the first 130dp of offset and is capped at 255. At 3x density,
        // 130dp is 390px, so an offset of 195 gives 49725/390 = 127.
        val alpha = (Math.min(255, (offset * 255) / DimenExt.dp2px(this@RetireProofActivity, 130f)))
        val drawable = findViewById<CenteredTitleBar>(R.id.toolbar).background
        drawable.alpha = alpha
        // Title opacity follows the same 130dp ramp as a 0..1 float, e.g. 0.5 at half the
        // distance.
        findViewById<TextView>(R.id.tv_title).alpha =
            Math.min(1f, (offset.toFloat() / DimenExt.dp2px(this@RetireProofActivity, 130f).toFloat()))
        // Once the background is more than about half opaque, the dark back icon replaces the
        // light one.
        if (alpha > 125) {
            findViewById<CenteredTitleBar>(R.id.toolbar).navigationIcon =
                resources.getDrawable(R.mipmap.ic_back_black)
        } else {
            findViewById<CenteredTitleBar>(R.id.toolbar).navigationIcon =
                resources.getDrawable(R.mipmap.ic_back_light)
        }
    }

    private fun loadWeb(url: String) {
        // append a timestamp so the page is not served from cache
        val realUrl = (if (url.contains("?")) "$url&t=" else "$url?t=") + System.currentTimeMillis()
        // Any previous WebView is dropped so that each load leaves exactly one page in the
        // container.
        findViewById<LinearLayout>(R.id.sl_web).removeAllViews()
        val webView: WebView = LollipopFixedWebView(this@RetireProofActivity)
        webView.settings.setAppCacheEnabled(false)
        webView.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<LinearLayout>(R.id.sl_web).addView(webView)
        webView.loadUrl(realUrl)
    }

    override fun onLoadData(isRefresh: Boolean) {
        // The retire-proof endpoint's result is used directly as the page URL for loadWeb.
        ApiClient.create(null, GameApi::class.java).getRetireProof()
            .request(this@RetireProofActivity) {
                onSuccess {
                    loadWeb(it)
                }
                onComplete {
                    // Stops the pull-to-refresh indicator when the request's onComplete callback
                    // fires.
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
                }
            }
    }

}
