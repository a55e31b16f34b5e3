/*
 * Shows a modal reward dialog with a gold amount, a remaining-count line and an ad in its
 * container. Construction inflates the layout, wires the close icon and fills the title, amount
 * and count views from the AdvertPrompt and advertCount. The caller then chains setAcionRes to
 * attach what the action button does. Ad loading follows a random splash-or-banner choice with the
 * other kind as fallback, and any banner is destroyed on detach.
 */
package com.lanbetec.rensheng.modules.game.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.util.PriceFormatter
import com.lanbetec.rensheng.modules.game.data.AdvertPrompt
import com.lanbetec.rensheng.modules.game.databinding.DialogGetGoldBinding
import com.qq.e.ads.banner2.UnifiedBannerView
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader
import me.dradalin.framework.util.WindowUtil

class GetGoldDialog(private val activity: AppCompatActivity, val data: AdvertPrompt, val advertCount: Int) : CustomDialog(activity) {

    private val binding: DialogGetGoldBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_get_gold, null, false)

    init {
        WindowUtil.adjustWindow(window)
        setView(binding.root)
        setupClick()
        setupView()
    }

    private fun setupClick() {
        binding.ivClose.click {
            dismiss()
        }
    }
    private lateinit var bannerView: UnifiedBannerView
    private fun setupView() {
        binding.container.layoutParams
        AdBannerLoader.initialize(context)
        //初始化广告位
        val random = (0..1).random()
        if (random == 0) {
            AdSplashLoader.loadSplash(
                activity = activity,
                adUnitId = "",
                container = binding.container,
                onFailed = {
                    bannerView = AdBannerLoader.loadBanner(
                        activity = activity,
                        adUnitId = "",
                        container = binding.container,
                        onFailed = {})
                }
            )
        } else {
            bannerView = AdBannerLoader.loadBanner(
                activity = activity,
                adUnitId = "",
                container = binding.container,
                onFailed = {
                    AdSplashLoader.loadSplash(
                        activity = activity,
                        adUnitId = "",
                        container = binding.container,
                        onFailed = { })
                }
            )
        }
        setDimAmount(0.6f)
        setCanceledOnTouchOutside(false)
        // desc is inserted into inline HTML, so any markup characters in it are interpreted rather
        // than shown as text.
        binding.tvTitle.text = HtmlCompat.fromHtml(
            "立即获得<font color='#1F9C82'><b>${data.desc}<b></font>",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        val decimal = data.amount.toBigDecimal()
        // The formatted amount gets a plus sign, so an amount that formats as 50 shows as +50.
        binding.tvGold.text = "+${PriceFormatter.format(decimal)}"
        binding.tvAdvertCount.text = "每日中午、晚上12点重置视频次数(剩余${advertCount}次)"
        // The two conditions are equivalent for an Int, so exactly one button shows: advertCount 0
        // hides btnAction and shows btnActionNot, and advertCount 2 does the opposite.
        binding.btnAction.visibility = if(advertCount > 0)  View.VISIBLE else View.GONE
        binding.btnActionNot.visibility = if(advertCount >= 1)  View.GONE else View.VISIBLE
    }

    /**
     * The action button's handler is set only here; it runs onAction and then dismisses, and
     * calling this again replaces the earlier handler.
     */
    fun setAcionRes(onAction: () -> Unit = {}): GetGoldDialog {
        binding.btnAction.setOnClickListener {
            onAction()
            dismiss()
        }
        return this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(::bannerView.isInitialized){
            bannerView.destroy()
        }
        binding.container.removeAllViews()
    }
}
