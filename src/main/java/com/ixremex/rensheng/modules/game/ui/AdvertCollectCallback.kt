/*
 * Reports the advert's logId through C2S.advertCollect, but only when the result string is exactly
 * "ok"; any other result is ignored.
 */
package com.ixremex.rensheng.modules.game.ui

import com.ixremex.rensheng.modules.game.C2S
import com.ixremex.rensheng.modules.game.data.AdvertInfo

internal class AdvertCollectCallback(private val info: AdvertInfo) : (String) -> Unit {
    override fun invoke(result: String) {
        if (result == "ok") {
            C2S.advertCollect(info.logId)
        }
    }
}
