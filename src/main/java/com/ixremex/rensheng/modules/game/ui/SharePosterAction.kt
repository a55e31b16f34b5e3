/*
 * Builds a poster from the current user's avatar and nickname and the offline coin's description
 * and logId. It shows the poster in a share dialog on the foreground activity, and nothing appears
 * unless that activity is an AppCompatActivity.
 */
package com.ixremex.rensheng.modules.game.ui

import androidx.appcompat.app.AppCompatActivity
import com.ixremex.rensheng.modules.game.C2S
import com.ixremex.rensheng.modules.game.data.OfflineCoin
import me.dradalin.framework.Env
import me.dradalin.framework.UserData
import me.dradalin.framework.ui.dialog.SharePosterToWeixinDialog
import me.dradalin.framework.util.Posters

class SharePosterAction(private val coin: OfflineCoin) : () -> Unit {
    override fun invoke() {
        val data = Posters.make("default", UserData.value.avatar, UserData.value.nickname, coin.desc, coin.logId)

        (Env.foregroundActivity as? AppCompatActivity)?.let { activity ->
            SharePosterToWeixinDialog(activity).load(data).showWithAction {
                // The server hears of the share, with the same logId, only from the dialog's
                // action callback.
                C2S.shareSucceed(coin.logId)
            }
        }
    }
}
