/*
 * Shows a modal reward dialog. Construction inflates the layout, loads a splash ad and a banner ad
 * into one container in random order, and sets the title, images and close button from the type
 * code. Callers chain setAcionRes to bind the action button. Detaching from the window destroys
 * the banner, if one was created, and empties the ad container.
 */
package com.lanbetec.rensheng.modules.game.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.utils.ImageResolver
import com.lanbetec.rensheng.modules.game.databinding.DialogGetRedbagBinding
import com.qq.e.ads.banner2.UnifiedBannerView
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.loadImage
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader
import me.dradalin.framework.util.WindowUtil

class GetRedbagDialog(
    private val activity: AppCompatActivity,
    // 1：回收红包猫，2：情侣，3：升级成功
    val type: Int,
    val level: Int = 0
) : CustomDialog(activity) {


    private val binding: DialogGetRedbagBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_get_redbag, null, false)
    /**
     * This is lateinit because it is assigned only from loadBanner, which may run inside a splash
     * callback, so onDetachedFromWindow must check isInitialized before destroying it.
     */
    private lateinit var bannerView: UnifiedBannerView

    init {
        WindowUtil.instance.setup(this.window)
        setView(binding.root)
        setupClick()
        setupView()
    }


    private fun setupClick() {
        binding.ivClose.click { dismiss() }
    }

    private fun setupView() {
        binding.container.layoutParams

        AdBannerLoader.instance.init(context)

        // 随机决定先加载哪种广告，另一种作为回调中的后续加载
        val random = (0..1).random()
        // With random 0, the splash loads first and the banner is assigned only when the splash
        // loader invokes its callback. With random 1, the banner is assigned at once and the
        // splash follows in its callback.
        if (random == 0) {
            AdSplashLoader.instance.load(activity, "", binding.container) {
                bannerView = AdBannerLoader.instance.loadBanner(activity, "", binding.container) { }
            }
        } else {
            bannerView = AdBannerLoader.instance.loadBanner(activity, "", binding.container) {
                AdSplashLoader.instance.load(activity, "", binding.container) { }
            }
        }

        setDimAmount(0.6f)
        // Type 2 shows only the lovers frame, and types 1 and 3 show iv150. Any other value hides
        // both and keeps the layout's own title.
        binding.flLovers.visibility = if (type == 2) View.VISIBLE else View.GONE
        binding.iv150.visibility = if (type == 1 || type == 3) View.VISIBLE else View.GONE
        when (type) {
            1 -> binding.tvTitle.text = "恭喜你回收红包猫"
            3 -> {
                // INVISIBLE hides the close button but keeps its space in the layout. Together
                // with the outside-touch setting below, this leaves the action button as the
                // visible way to close the dialog.
                binding.ivClose.visibility = View.INVISIBLE
                binding.tvTitle.text = "恭喜你升级成功"
                // A level of 0 is the constructor default, so the layout's own image is kept.
                if (level != 0)
                    binding.iv150.loadImage(ImageResolver.resolve(level))
            }
        }
        setCanceledOnTouchOutside(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (::bannerView.isInitialized) {
            bannerView.destroy()
        }
        binding.container.removeAllViews()
    }

    /**
     * Returns this so calls can be chained. The button dismisses the dialog after running
     * onAction, even with the default no-op.
     */
    fun setAcionRes(onAction: () -> Unit = {}): GetRedbagDialog {
        binding.btnAction.setOnClickListener {
            onAction()
            dismiss()
        }
        return this
    }
}
