/*
 * Runs the splash screen: onSetupUI plays the launch animation, and onLoadData fetches the app
 * config. When that request succeeds, start() routes away and closes the splash. It opens the
 * privacy agreement page until isAgreedPrivacyPolicy is true; after that it opens main if the user
 * is authorized, or login if not. showGuide shows an image pager whose start button calls the same
 * start().
 */
package com.ixremex.savingpot.modules.main.ui

import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieAnimationView
import com.ixremex.savingpot.modules.main.R
import com.ixremex.savingpot.modules.main.api.AppService
import ezy.arch.router.Router
import ezy.handy.preference.PreferenceBoolean
import ezy.ui.background.ShadowedTextView
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.indicator.CircleIndicator
import ezy.ui.widget.welcome.ImagePagerAdapter
import ezy.ui.widget.welcome.WelcomeViewPager
import me.dradalin.framework.Config
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.TTAd

class SplashActivity : ArchActivity(R.layout.acticity_splash) {

    private var isLaunched by PreferenceBoolean()
    private var isAgreedPrivacyPolicy by PreferenceBoolean()

    override fun onSetupUI() {
        // 修改状态栏颜色
        SystemUI.statusBar(this).dark(true).translucent()

        showLaunch()

        // 请求权限
        TTAd.requestPermission(this)

    }

    /**
     * 获取 config
     */
    override fun onLoadData(isRefresh: Boolean) {
        // The returned config is merged into the shared Config, which start() then routes with.
        asResult(API.get<AppService>().config()) {
            Config.putAll(it)
            start()
        }
    }

    /**
     * 显示启动logo
     */
    private fun showLaunch() {
        // Keeps the guide layer hidden while the launch layer and its Lottie animation show.
        findViewById<RelativeLayout>(R.id.launch).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.guide).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.lottie).playAnimation()
    }

    /**
     * 显示新手引导
     */
    private fun showGuide() {
        findViewById<RelativeLayout>(R.id.launch).visibility = View.GONE
        findViewById<FrameLayout>(R.id.guide).visibility = View.VISIBLE
        findViewById<WelcomeViewPager>(R.id.pager).apply {
            // Two guide images, with btn_start handed to the pager as its welcome button.
            setAdapter(ImagePagerAdapter(arrayOf(R.mipmap.main_splash_0, R.mipmap.main_splash_1)))
            setWelcomeButton(this@SplashActivity.findViewById<ShadowedTextView>(R.id.btn_start))
        }
        findViewById<CircleIndicator>(R.id.indicator).setupWithViewPager(findViewById(R.id.pager))
        findViewById<ShadowedTextView>(R.id.btn_start).click {
            start()
        }
        findViewById<WelcomeViewPager>(R.id.pager).start()
    }

    /**
     * 按隐私协议同意状态和登录状态跳转
     */
    private fun start() {
        if(!isAgreedPrivacyPolicy){
            // The agreement page gets its url from Config.h5host, which onLoadData updates before
            // calling start().
            Router.of("agreement").extras(bundleOf("url" to Config.h5host.toString() + "pages/privacy.html")).go(this)
        } else {
            if (UserData.isAuthorized()) Router.of("main").go(this)
            else Router.of("login").go(this)
        }
        // Finishing after routing takes the splash off the back stack, whichever screen was
        // opened.
        finish()
    }

    /**
     * Returning true marks back and home key events as handled, so their default handling does not
     * run; other keys go to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK -> {
                // 屏蔽返回
                return true
            }
            KeyEvent.KEYCODE_HOME -> {
                // 屏蔽 HOME键
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
