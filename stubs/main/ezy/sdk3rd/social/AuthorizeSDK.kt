/* Stand-in for the ezy toolkit's social SDK wrapper (WeChat sign-in; not served by any registry), written from its callers in this app.
   There is no WeChat app here, so authorize() succeeds at once, on the calling (main) thread, with a made-up
   credential built from the platform and a counter: "code|weixin-credential-1", "code|weixin-credential-2", ...
   (the "code|" prefix is the form LoginActivity sends on to the server's third-party login). */
package ezy.sdk3rd.social

import android.app.Activity
import ezy.sdk3rd.social.sdk.OnSucceed

object AuthorizeSDK {
    private var counter = 0

    fun authorize(activity: Activity, platform: String, listener: OnSucceed<String>) {
        counter++
        listener.onSucceed("code|$platform-credential-$counter")
    }
}
