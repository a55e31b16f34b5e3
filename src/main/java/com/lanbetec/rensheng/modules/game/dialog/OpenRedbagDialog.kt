/*
 * Shows a non-cancellable, full-screen dialog with a red-bag amount, and loads a splash ad and a
 * banner ad one after the other into the same container. The `type` value decides which views are
 * visible and what the button and title say. The ad callbacks are the only place that sets
 * `bannerView`, and detaching the dialog destroys it if it was set.
 */
package com.lanbetec.rensheng.modules.game.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.util.getLevelImage
import com.lanbetec.rensheng.modules.game.databinding.DialogOpenRedbagBinding
import com.qq.e.ads.banner2.UnifiedBannerView
import ezy.ui.dialog.CustomDialog
import me.dradalin.framework.extenstion.loadImage
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader
import me.dradalin.framework.util.WindowUtil

/**
 * Only `type` 3 and 4 read `level`; `type` 2 shows the lovers frame, and types 1, 3 and 4 show
 * `iv150`.
 */
class OpenRedbagDialog(private val activity: AppCompatActivity, val type: Int, val amount: String, val level: Int = 0) :
    CustomDialog(activity) {
    private val binding = DataBindingUtil.inflate<DialogOpenRedbagBinding>(layoutInflater, R.layout.dialog_open_redbag, null, false)
    /**
     * This is lateinit because the splash-first branch sets it only inside a callback, so it can
     * still be unset when the dialog closes.
     */
    private lateinit var bannerView: UnifiedBannerView

    init {
        WindowUtil.fullScreen(window)
        setView(binding.root)
        setupClick()
        setupView()
    }

    private fun setupView() {
        binding.container.layoutParams
        AdBannerLoader.init(context)
        // Randomly pick which ad is loaded first; the other one is loaded in its callback
        if ((0..1).random() == 0) {
            AdSplashLoader.show(activity, "", binding.container) {
                bannerView = AdBannerLoader.load(activity, "", binding.container) {

                }
            }
        } else {
            bannerView = AdBannerLoader.load(activity, "", binding.container) {
                AdSplashLoader.show(activity, "", binding.container) {

                }
            }
        }
        setDimAmount(0.6f)
        binding.flLovers.visibility = if (type == 2) View.VISIBLE else View.GONE
        binding.iv150.visibility = if (type == 1 || type == 3 || type == 4) View.VISIBLE else View.GONE
        binding.tvAmount.text = amount
        if (type == 3) {
            binding.btnAction.text = "去提现"
            // For example, `type` 3 with `level` 5 loads `getLevelImage(5)`, while `level` 0 keeps
            // the layout's default image.
            if (level != 0) {
                binding.iv150.loadImage(getLevelImage(level))
            }
        } else if (type == 4) {
            binding.btnAction.text = "确定"
            binding.iv150.setImageResource(R.mipmap.ic_retire_limit)
            binding.tvTitle.text = "体验退休 $level 分钟赚到"
        }

        setCanceledOnTouchOutside(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The guard avoids an `UninitializedPropertyAccessException` when the banner was never
        // loaded.
        if (::bannerView.isInitialized) {
            bannerView.destroy()
        }
        binding.container.removeAllViews()
    }

    /**
     * Returns this dialog for chaining; a click runs `onAction` first and then dismisses.
     */
    fun setAcionRes(onAction: () -> Unit = {}): OpenRedbagDialog {
        binding.btnAction.setOnClickListener {
            onAction()
            dismiss()
        }
        return this
    }

    private fun setupClick() {
    }

}
