/*
 * Hosts a customer-service chat from the Unicorn SDK inside a plain activity with a back-button
 * toolbar. On setup it registers the signed-in user's details with Unicorn first. It then builds a
 * consult source with a fixed group and a robot-first flag from Config, and adds the SDK's chat
 * fragment to the container. Leaving by back also hides the soft keyboard.
 */
package com.ixremex.savingpot.modules.main.ui

import android.widget.FrameLayout
import com.ixremex.savingpot.modules.main.R
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import ezy.handy.preference.PreferenceBoolean
import ezy.handy.utility.SoftInput
import ezy.ui.widget.CenteredTitleBar
import me.dradalin.framework.Config
import me.dradalin.framework.Env
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.ui.ArchActivity
import org.json.JSONObject

class ConsultActivity : ArchActivity(R.layout.main_activity_consult) {

    private var robotFirst by PreferenceBoolean()

    private fun pushUnicornUserInfo() {
        val user = UserData.value
        val ySFUserInfo = YSFUserInfo()
        ySFUserInfo.userId = user.id
        // Unicorn takes the details as one JSON array string: each element is a JSON object with
        // key and value, the indexed ones also carry a label, and joinToString wraps them as [a,
        // b, ...]. JSONObject.quote supplies the nickname's surrounding quotes and escaping.
        ySFUserInfo.data =
            arrayOf(
                "{\"key\":\"avatar\", \"value\":\"${user.avatar}\"}",
                "{\"index\": 0, \"key\":\"来源\", \"value\":\"${getString(R.string.app_name)}Android-V${Env.versionName}\", \"label\":\"来源\"}",
                "{\"index\": 1, \"key\":\"id\", \"value\":\"${user.id}\", \"label\":\"id\"}",
                "{\"index\": 2, \"key\":\"手机号\", \"value\":\"${user.phone}\", \"label\":\"手机号\"}",
                "{\"index\": 3, \"key\":\"昵称\", \"value\":${JSONObject.quote(user.nickname)}, \"label\":\"昵称\"}"
            ).joinToString(", ", "[", "]")

        Unicorn.setUserInfo(ySFUserInfo)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, on whichever view still holds focus; with no focused view nothing is
        // hidden.
        currentFocus?.also {
            SoftInput.hide(it)
        }
    }

    override fun onSetupUI() {
        findViewById<CenteredTitleBar>(R.id.toolbar).navigationAsBackButton(this)
        pushUnicornUserInfo()
        val source = ConsultSource(null, "会话", null)
        source.groupId = 398168112
        source.robotFirst = Config.useRobot
        // 调用Unicorn的newServiceFragment方法获取客服聊天界面的Fragment
        val fragment = Unicorn.newServiceFragment("会话", source, findViewById<FrameLayout>(R.id.icon_consult))
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The SDK fragment fills R.id.container under the tag "consult"; the icon frame passed
        // above goes to the SDK separately.
        transaction.add(R.id.container, fragment, "consult")
        transaction.commit()
    }

}
