/*
 * Login screen that first asks for agreement to the user terms and privacy policy, then wires up
 * the sign-in controls. During setup it styles the status bar and shows a modal agreement dialog
 * only when the shared privacy flag is true and the locally stored agreement flag is false. It
 * then attaches click handlers to the protocol icon and text, the login button, the other-login
 * link and the two policy pages, and observes the global login state. Pressing back twice within
 * four seconds ends the whole process.
 */
package com.lanbetec.rensheng.modules.main.ui.login

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import base.prefs.delegate.SplashState
import com.lanbetec.rensheng.modules.main.R
import ezy.handy.extension.dialog
import ezy.handy.extension.toast
import ezy.handy.span.Spans
import ezy.sdk3rd.social.SocialSdk
import ezy.ui.background.ShadowedTextView
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.finishAll
import me.dradalin.framework.extenstion.view.linkToPage
import me.dradalin.framework.state.ShareState
import me.dradalin.framework.ui.ArchActivity
import kotlin.system.exitProcess

class LoginActivity : ArchActivity(R.layout.activity_login) {

    /**
     * Read through the SplashState delegate; once it is true, the agreement dialog is skipped.
     */
    private var isAgreedPrivacyPolicyDialog: Boolean by SplashState()
    private var lastBackPressTime: Long = 0

    /**
     * Returns true only when the previous recorded press is under 4000 ms old. The timestamp moves
     * only on a non-recent press: presses at 10000 ms then 12500 ms give false (last becomes
     * 10000), then true (12500 - 10000 = 2500).
     */
    private fun isBackPressedRecently(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return (currentTimeMillis - lastBackPressTime < 4000).also { isRecent ->
            if (!isRecent) lastBackPressTime = currentTimeMillis
        }
    }

    private fun loginWithWeChat() {
        try {
            // getPackageInfo throws when the package is absent, so the catch below handles the
            // not-installed case with the same toast.
            if (packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES) == null) {
                toast("未安装微信客户端,请先安装微信")
                return
            }
        } catch (e: Exception) {
            toast("未安装微信客户端,请先安装微信")
            return
        }
        // Authorization goes ahead only after the installed check passes; the result is handled by
        // WeChatLoginCallback.
        SocialSdk.authorize(this, "weixin", WeChatLoginCallback(this))
    }

    override fun onBackPressed() {
        if (isBackPressedRecently()) {
            // Finishes every activity before killing background processes and exiting, so nothing
            // is left on the back stack.
            finishAll()
            ContextCompat.getSystemService(this, ActivityManager::class.java)
                    ?.killBackgroundProcesses(packageName)
            exitProcess(0)
        }
        // exitProcess never returns, so this toast only shows on a press that was not recent.
        toast("再按一次退出程序！")
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).also {
            it.dark(true)
            it.translucent()
        }

        //同意用户协议和隐私政策
        ShareState.privacy().value.let {
            // A null privacy value shows no dialog.
            if (it != null) {
                if (it && !isAgreedPrivacyPolicyDialog) {
                    val spaned = Spans.builder()
                    spaned.append(Spans.text("你可以阅读"))
                    val agreement = Spans.text("《用户协议》")
                    agreement.onClick(UserAgreementClick())
                    agreement.append(Spans.text("和"))
                    val privacy = Spans.text("《隐私政策》")
                    privacy.onClick(PrivacyPolicyClick())
                    // The privacy span, the joining text and the closing text are all nested in
                    // the agreement span, which is then appended as one piece.
                    agreement.append(privacy)
                    agreement.append(Spans.text("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"))
                    spaned.append(agreement)
                    // The dialog cannot be cancelled, so the user must choose a button. The
                    // message view needs LinkMovementMethod for the two clickable spans to receive
                    // taps.
                    dialog(spaned.build(), "用户协议和隐私政策").setCancelable(false)
                            .setPositiveButton("同意", AgreeClick(this))
                            .setNegativeButton("暂不使用", DisagreeClick(this))
                            .show()
                            .let { alert ->
                                alert.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
                            }
                }
            }
        }
        //同意 图标
        findViewById<ImageView>(R.id.iv_protocol).click(onClick = ProtocolIconClick(this))
        //同意 文字
        findViewById<TextView>(R.id.tv_protocol).click(onClick = ProtocolTextClick(this))
        //登录按钮
        findViewById<ShadowedTextView>(R.id.btn_login).click(delay = 2000, onClick = LoginClick(this))
        //其它方式登录
        findViewById<TextView>(R.id.txt_other_login).click(onClick = OtherLoginClick)
        //用户协议
        findViewById<TextView>(R.id.txt_protocol).linkToPage("pages/protocol.html?t=${System.currentTimeMillis()}")
        //隐私政策
        findViewById<TextView>(R.id.txt_privacy).linkToPage("pages/privacy.html?t=${System.currentTimeMillis()}")
        //登录状态监听
        UserData.loginState.observe(this, LoginStateObserver(this))
    }
}
