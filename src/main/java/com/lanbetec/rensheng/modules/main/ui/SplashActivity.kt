/*
 * Runs the launch screen. It publishes two stored URLs to shared state, chooses a splash ad path
 * and fetches ad data from AdService. On the first launch the isLaunched flag selects a plain
 * fetch. On later launches, a logged-in user whom LaunchPolicy allows gets the flow chosen by
 * splashType, which may add an SDK splash or a banner into lyt_container. next() routes to main or
 * login by login state and closes this screen.
 */
package com.lanbetec.rensheng.modules.main.ui

import android.content.Intent
import android.view.KeyEvent
import com.lanbetec.rensheng.modules.main.R
import com.lanbetec.rensheng.modules.main.api.AdService
import com.lanbetec.rensheng.modules.main.util.LaunchPolicy
import ext.delegate.pref.SplashState
import ext.delegate.pref.SplashTypeState
import ext.delegate.pref.UrlState
import ezy.arch.router.Router
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.acticity_splash.*
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.execute
import me.dradalin.framework.network.client.ApiClient
import me.dradalin.framework.state.ShareState
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader

class SplashActivity : ArchActivity(R.layout.acticity_splash) {

    /**
     * onSetupUI reads this and then sets it to true, so only a reading of false takes the
     * first-launch branch.
     */
    private var isLaunched by SplashState()
    private var splashType by SplashTypeState()
    private var resourceUrl by UrlState()
    private var howToPlayUrl by UrlState()

    /** 开屏期间屏蔽返回键和 Home 键 */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the key so the default handling never sees it; every other key
        // goes on to super.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK)
            return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        if (pendingLaunch) next()
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).translucent()
        // Published before any branch, so every launch path shares the current stored URLs.
        ShareState.howToPlayUrl().postValue(howToPlayUrl)
        ShareState.resourceUrl().postValue(resourceUrl)
        if (!isLaunched) {
            isLaunched = true
            loadSplashAd(false)
        } else {
            if (UserData.isLoggedIn() && LaunchPolicy.shouldShowAd(application)) {
                // 0 fetches ad data alone, 1 adds the SDK splash and 2 a banner with skip_view,
                // both passing isActivity true; any other value starts no load.
                when (splashType) {
                    0 -> loadSplashAd(false)
                    1 -> {
                        loadSplashAd(true)
                        AdSplashLoader.load(this, "YOUR_SPLASH_CODE_ID", lyt_container, SplashSdkListener(this))
                    }
                    2 -> {
                        loadSplashAd(true)
                        AdBannerLoader.load(this, lyt_container, skip_view, BannerAdListener(this))
                    }
                }

            } else {
                loadSplashAd(false)
            }
        }
    }


    /** 加载开屏广告数据 */
    private fun loadSplashAd(isActivity: Boolean) {
        // One request through execute tied to this activity; SplashAdSuccess and SplashAdFailure
        // both receive isActivity, so either outcome knows which path started it.
        ApiClient.create(null, AdService::class.java).display().execute(this, success = SplashAdSuccess(this, isActivity), failure = SplashAdFailure(this, isActivity))
    }

    private var pendingLaunch = false

    /** 跳转到下个页面 */
    private fun next() {
        pendingLaunch = false
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing main screen and clears what is above it
        // instead of stacking another; the login route gets no flags.
        if (UserData.isLoggedIn()) Router.route("main").apply { flags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }.navigate(this)
        else Router.route("login").navigate(this)
        // Finishing removes the splash, so back from the next screen does not return to it.
        finish()
    }


}
