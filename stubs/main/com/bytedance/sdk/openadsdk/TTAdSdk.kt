/* Stand-in for the Pangle (CSJ) ad SDK (vendor SDK that needs its ad servers), written from its callers in this app
   (TTAdInit, TTAd). No ad is ever fetched or shown:
   - init, requestPermissionIfNecessary and the builders keep nothing;
   - loadRewardVideoAd hands back a reward ad at once (onRewardVideoAdLoad); its showRewardVideoAd plays nothing and
     reports, in this order, onAdShow, onVideoComplete, onRewardVerify(true, 1, "reward"), onAdClose, so the caller
     ends with a verified reward (TTAd.RESULT_OK);
   - loadBannerExpressAd reports onError(-1, ...) at once: there is no banner, and the caller then empties its
     banner container. */
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.view.View

object TTAdSdk {
    private val adManager = TTAdManager()

    @JvmStatic
    fun init(context: Context, config: TTAdConfig) {
    }

    @JvmStatic
    fun getAdManager(): TTAdManager = adManager
}

class TTAdConfig private constructor() {
    class Builder {
        fun appId(appId: String) = this
        fun useTextureView(use: Boolean) = this
        fun appName(appName: String) = this
        fun titleBarTheme(theme: Int) = this
        fun allowShowNotify(allow: Boolean) = this
        fun allowShowPageWhenScreenLock(allow: Boolean) = this
        fun debug(debug: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        fun build() = TTAdConfig()
    }
}

class AdSlot private constructor() {
    class Builder {
        fun setCodeId(codeId: String) = this
        fun setSupportDeepLink(support: Boolean) = this
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setExpressViewAcceptedSize(width: Float, height: Float) = this
        fun setUserID(userId: String?) = this
        fun setOrientation(orientation: Int) = this
        fun setMediaExtra(extra: String) = this
        fun setAdCount(count: Int) = this
        fun build() = AdSlot()
    }
}

class TTAdManager internal constructor() {
    fun requestPermissionIfNecessary(context: Context) {
    }

    fun createAdNative(context: Context): TTAdNative = TTAdNative()
}

class TTAdNative internal constructor() {
    interface RewardVideoAdListener {
        fun onError(code: Int, message: String)
        fun onRewardVideoCached()
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd)
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String)
        fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?)
    }

    fun loadRewardVideoAd(slot: AdSlot, listener: RewardVideoAdListener) {
        listener.onRewardVideoAdLoad(TTRewardVideoAd())
    }

    fun loadBannerExpressAd(slot: AdSlot, listener: NativeExpressAdListener) {
        listener.onError(-1, "no banner ad in this build")
    }
}

class TTRewardVideoAd internal constructor() {
    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String)
        fun onSkippedVideo()
    }

    private var listener: RewardAdInteractionListener? = null

    fun setShowDownLoadBar(show: Boolean) {
    }

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    fun setDownloadListener(listener: TTAppDownloadListener) {
    }

    fun showRewardVideoAd(activity: Activity) {
        listener?.run {
            onAdShow()
            onVideoComplete()
            onRewardVerify(true, 1, "reward")
            onAdClose()
        }
    }
}

interface TTAppDownloadListener {
    fun onIdle()
    fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String)
    fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String)
    fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String)
    fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String)
    fun onInstalled(fileName: String, appName: String)
}

/** Only a type here: loadBannerExpressAd never hands one out. */
interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View, type: Int)
        fun onAdShow(view: View, type: Int)
        fun onRenderFail(view: View, msg: String, code: Int)
        fun onRenderSuccess(view: View, width: Float, height: Float)
    }

    fun setExpressInteractionListener(listener: ExpressAdInteractionListener)
    fun render()
}
