/*
 * Wraps the ad SDK to show a rewarded video ad or an express banner ad from an activity, and
 * reports ad events to the server. showRewardAd builds an AdSlot, loads the video and attaches
 * listeners that share one result field. Shown and clicked events, and download-finished and
 * installed events from DefaultDownloadListener, go through one onEvent lambda that posts to
 * Service.adEvent. When the ad closes, the caller's callback receives one of the RESULT_ strings
 * once reward verification arrives or the wait runs out. showBannerExpressAd loads one banner and
 * puts its view into the given container only after it renders.
 */
package me.dradalin.framework.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elvishew.xlog.XLog
import ezy.handy.extension.dp
import kotlinx.coroutines.delay
import me.dradalin.framework.Env
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object TTAd {

    /**
     * These strings are the only values showRewardAd hands to its callback; RESULT_UNKNOWN means
     * no verification arrived before the wait ended.
     */
    const val RESULT_OK = "ok"
    const val RESULT_ERROR = "error"
    const val RESULT_VERIFY_FAILED = "verify-failed"
    const val RESULT_UNKNOWN = "unknown"

    /**
     * Event codes are sent as the form field "event" to advert/event, tied to the caller's logId.
     */
    const val EVENT_SHOWN = 1
    const val EVENT_CLICKED = 2
    const val EVENT_DOWNLOADED = 3
    const val EVENT_INSTALLED = 4

    /**
     * Retrofit interface for a form-encoded POST, obtained through API.get in showRewardAd.
     */
    interface Service {
        @POST("advert/event")
        @FormUrlEncoded
        fun adEvent(
            @Field("logId") logId: String,
            @Field("event") event: Int,
        ): Call<Any>
    }

    fun requestPermission(context: Context) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context)
    }

    /**
     * The callback fires either after a load error or after the ad closes, once the activity is
     * resumed; logId only labels the reported events, while data travels to the ad slot as media
     * extra.
     */
    fun showRewardAd(activity: AppCompatActivity, logId: String, codeId: String, data: String, callback: (String) -> Unit) {
        val userId = UserData.uid.value
        XLog.e("")
        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        val slot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .setUserID(userId) //用户id
            .setOrientation(1) //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .setMediaExtra(data) //用户透传的extra数据
            .build()

        // Hops to the UI thread before sending the report; the empty block given to asResult means
        // the response is ignored.
        val onEvent : (Int) -> Unit = { event ->
            activity.runOnUiThread { API.get<Service>().adEvent(logId, event).asResult { } }
        }

        ttan.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            // Both fields are shared across this load listener and the nested interaction
            // listener: onRewardVerify writes result, and the polling coroutine in onAdClose reads
            // it.
            var isClosed = false
            var result = RESULT_UNKNOWN

            override fun onError(code: Int, message: String) {
                XLog.d("rewardVideoAd [${code}]${message}")
                result = RESULT_ERROR

                // The callback waits until the activity is resumed and passes RESULT_ERROR.
                activity.lifecycleScope.launchWhenResumed {
                    XLog.e("rewardVideoAd error ===> $result")
                    callback(result)
                }

            }

            override fun onRewardVideoCached() {
                XLog.d("rewardVideoAd video cached")
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                XLog.d("rewardVideoAd loaded")
                ad.setShowDownLoadBar(true)

                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        XLog.d("rewardVideoAd show")
                        onEvent(EVENT_SHOWN)
                    }

                    override fun onAdVideoBarClick() {
                        XLog.d("rewardVideoAd bar click")
                        onEvent(EVENT_CLICKED)
                    }

                    override fun onAdClose() {
                        // Only the first close starts the polling coroutine, so a repeated close
                        // cannot deliver the callback again.
                        if (isClosed) return
                        XLog.d("rewardVideoAd close")
                        isClosed = true

                        // wait up to 10 seconds for the reward verification result
                        activity.lifecycleScope.launchWhenResumed {

                            // Example: if verification arrives 3.5 s after the coroutine starts,
                            // the loop runs four one-second delays and passes RESULT_OK; if it
                            // never arrives, ten delays pass and the callback gets RESULT_UNKNOWN.
                            var i = 10
                            XLog.e("rewardVideoAd close ===> $i, $result")
                            while (result == RESULT_UNKNOWN && i > 0) {
                                delay(1000L)
                                i -= 1
                                XLog.e("rewardVideoAd close ===> $i, $result")
                            }
                            callback(result)
                        }
                    }

                    override fun onVideoComplete() {
                        XLog.d("rewardVideoAd complete")
                    }

                    override fun onVideoError() {
                        XLog.d("rewardVideoAd error")
                    }

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String) {
                        XLog.d("rewardVideoAd verify:${rewardVerify}, amount:${rewardAmount}, name:${rewardName}")
                        // A negative verification yields RESULT_VERIFY_FAILED rather than
                        // RESULT_UNKNOWN, so it also ends the close wait early.
                        result = if (rewardVerify) RESULT_OK else RESULT_VERIFY_FAILED
                    }

                    override fun onSkippedVideo() {
                        XLog.d("onSkippedVideo skipped")
                    }
                })
                // Reuses the same onEvent lambda, so download and install events carry this call's
                // logId.
                ad.setDownloadListener(DefaultDownloadListener(onEvent))
                ad.showRewardVideoAd(activity)
            }
        })

    }

    /**
     * Only finished and installed downloads are reported to the server; idle, active, paused and
     * failed states are just logged or tracked.
     */
    class DefaultDownloadListener(private val onEvent: (Int) -> Unit): TTAppDownloadListener {

        /**
         * Keeps the active-download log to one line per download run; onIdle clears it so a new
         * run logs again.
         */
        private var hasShowDownloadActive = false

        override fun onIdle() {
            hasShowDownloadActive = false
        }

        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            if (!hasShowDownloadActive) {
                hasShowDownloadActive = true
                XLog.d("下载中，点击下载区域暂停")
            }
        }

        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            XLog.d("下载暂停，点击下载区域继续")
        }

        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            XLog.d("下载失败，点击下载区域重新下载")
        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            XLog.d("下载完成，点击下载区域重新下载")
            onEvent(EVENT_DOWNLOADED)
        }

        override fun onInstalled(fileName: String, appName: String) {
            XLog.d("安装完成，点击下载区域打开")
            onEvent(EVENT_INSTALLED)
        }
    }

    fun showBannerExpressAd(context: AppCompatActivity, codeId: String, container: ViewGroup) {
        XLog.d("showBannerAd, codeId = $codeId")

        val ttan = TTAdSdk.getAdManager().createAdNative(context)
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context)

        // Unlike the reward ad, a load failure here is not reported to any caller; the only
        // visible effect is the cleared container.
        ttan.loadBannerExpressAd(
            AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(270f, 135f)
                .setImageAcceptedSize(context.dp(270f), context.dp(135f))
                .setAdCount(1) //请求广告数量
                .setMediaExtra("""{"platform":"android","appVersion":"${Env.versionName}"}""")
                .build()
, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    XLog.d("bannerExpressAd [${code}]${message}")
                    container.removeAllViews()
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // Only the first ad is used; a null or empty list returns and leaves the
                    // container unchanged.
                    val ad = ads?.firstOrNull() ?: return
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                            XLog.d("bannerExpressAd clicked")
                        }

                        override fun onAdShow(view: View, type: Int) {
                            XLog.d("bannerExpressAd show")
                        }

                        override fun onRenderFail(view: View, msg: String, code: Int) {
                            XLog.d("bannerExpressAd render fail [${code}]${msg}")
                        }

                        override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            // Old content stays in the container until a new view renders
                            // successfully, so a render failure keeps whatever was there.
                            container.removeAllViews()
                            container.addView(view)
                        }
                    })
                    // Rendering is what triggers onRenderSuccess or onRenderFail on the listener
                    // set just above.
                    ad.render()
                }
            }
        )
    }

}
