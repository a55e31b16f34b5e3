/*
 * Shows a modal dialog that displays a price as a negative gold amount and hosts an ad in its
 * container. Construction inflates the layout, wires the close button and fills the views. The
 * caller then chains setAcionRes to attach the confirm action. A splash or banner ad is picked at
 * random, the other kind loads if the first fails, and any banner is destroyed when the dialog
 * leaves the window.
 */
package com.lanbetec.rensheng.modules.game.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.util.PriceFormatter
import com.lanbetec.rensheng.modules.game.databinding.DialogBagExpandBinding
import com.qq.e.ads.banner2.UnifiedBannerView
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader
import me.dradalin.framework.util.WindowUtil
import java.math.BigDecimal

class BagExpandDialog(private val activity: AppCompatActivity, val price: BigDecimal?) : CustomDialog(activity) {

    /**
     * Declared before the init block so it is already inflated when init runs, because Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    private val binding: DialogBagExpandBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_bag_expand, null, false)

    init {
        WindowUtil.adjustWindow(window)
        setView(binding.root)
        setupClick()
        setupView()
    }

    private fun setupClick() {
        binding.btnClose.click {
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
        // A minus sign goes before the formatted price, so a price that formats as 100 shows as
        // -100.
        binding.tvGold.text = "-${PriceFormatter.format(price)}"
        setCanceledOnTouchOutside(false)
    }

    /**
     * The action button gets its click handler only here; it runs onAction before dismissing, and
     * returning this lets the call chain after the constructor.
     */
    fun setAcionRes(onAction: () -> Unit = {}): BagExpandDialog {
        binding.btnAction.setOnClickListener {
            onAction()
            dismiss()
        }
        return this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // bannerView is set only when a banner load is started, possibly later inside a failure
        // callback, so it may still be unset here.
        if(::bannerView.isInitialized){
            bannerView.destroy()
        }
        binding.container.removeAllViews()
    }
}
