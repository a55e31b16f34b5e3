/* Stand-in for Tencent Bugly's upgrade module (vendor SDK that needs its upgrade server), written from its callers in
   this app. There is no upgrade server here: checkUpgrade does nothing. */
package com.tencent.bugly.beta

object Beta {
    @JvmStatic
    @JvmOverloads
    fun checkUpgrade(isManual: Boolean = true, isSilence: Boolean = false) {
    }
}
