/*
 * Shows a dialog about the item picked by itemId and loads a splash ad and a banner ad into its
 * container one after the other through callbacks. The image and title come from ImageResolver,
 * and the description is chosen from itemId ranges. The action button is bound later through
 * setAcionRes, which returns the dialog for chaining. On detach the banner is destroyed if it was
 * assigned, and the container is emptied.
 */
package com.lanbetec.rensheng.modules.game.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.util.ImageResolver
import com.lanbetec.rensheng.modules.game.databinding.DialogSpecialCatsBinding
import com.qq.e.ads.banner2.UnifiedBannerView
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader
import me.dradalin.framework.util.WindowUtil

class SpecialCatsDialog(private val activity: AppCompatActivity, val itemId: Int) : CustomDialog(activity) {
    private lateinit var bannerView: UnifiedBannerView
    /**
     * Inflated before init runs, since declarations execute in source order.
     */
    private val binding: DialogSpecialCatsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_special_cats, null, false)

    init {
        WindowUtil.setAdjust(window)
        setView(binding.root)
        setupClick()
        setupView()
    }

    private fun setupClick() {
        binding.ivClose.click {
            dismiss()
        }
    }

    private fun setupView() {
        binding.container.layoutParams
        AdBannerLoader.init(context)
        //随机决定先加载哪种广告，另一种在回调中加载
        if ((0..1).random() == 0) {
            AdSplashLoader.load(activity, "", binding.container) {
                bannerView = AdBannerLoader.loadBanner(activity, "", binding.container) {

                }
            }
        } else {
            bannerView = AdBannerLoader.loadBanner(activity, "", binding.container) {
                AdSplashLoader.load(activity, "", binding.container) {

                }
            }
        }
        setDimAmount(0.6F)
        binding.image.setImageResource(ImageResolver.getImageRes(context, itemId))
        binding.tvTitle.text = ImageResolver.getTitle(itemId)
        // Ids outside the listed cases keep the layout's default description. For example, itemId
        // 113 falls in 111..115, while 116 matches nothing.
        when (itemId) {
            in 111..115 -> binding.tvDesc.text = "集齐五洲猫合体，必得招财猫"
            in 121..122 -> binding.tvDesc.text = "集齐两只不同性别的情侣猫，必得现金红包"
            150 -> binding.tvDesc.text = "拖入回收站可获得现金红包"
            // fromHtml turns the markup into styled text, so this description shows red and bold.
            200 -> binding.tvDesc.text = HtmlCompat.fromHtml("<font color='#EE4544'><b>每天获得平台20%广告分红<b></font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        // Outside taps do nothing, so the dialog closes through ivClose or btnAction.
        setCanceledOnTouchOutside(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // bannerView stays unset if the splash-first path never reached its callback, and reading
        // it would throw.
        if (this::bannerView.isInitialized) {
            bannerView.destroy()
        }
        binding.container.removeAllViews()
    }

    /**
     * The action runs before dismiss, and returning this allows chaining.
     */
    fun setAcionRes(onAction: () -> Unit = {}): SpecialCatsDialog {
        binding.btnAction.setOnClickListener {
            onAction()
            dismiss()
        }
        return this
    }
}
