/*
 * Shows a dialog that loads a splash ad and a banner ad into one container, with the second
 * started from the first one's callback, and rewrites its title and description for type 1. The
 * init block inflates, attaches and wires the view. Callers then chain setAcionRes to bind the
 * action button. Detaching destroys the banner and empties the container.
 */
package com.lanbetec.rensheng.modules.game.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.databinding.DialogRetireBinding
import com.qq.e.ads.banner2.UnifiedBannerView
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader
import me.dradalin.framework.util.WindowUtil

class RetireDialog(private val activity: AppCompatActivity, val type: Int, val time: Int = 0) : CustomDialog(activity) {
    private lateinit var bannerView: UnifiedBannerView
    /**
     * Declared above init, so it is already inflated when init runs, because initializers execute
     * in source order.
     */
    private val binding: DialogRetireBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_retire, null, false)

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
        // For example, time = 30 gives the description "30分钟退休生活体验". Other types keep the layout's
        // own texts and ignore time.
        if (type == 1) {
            binding.tvTitle.text = "恭喜您获得"
            binding.tvDesc.text = "${time}分钟退休生活体验"
        }
        setCanceledOnTouchOutside(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // bannerView stays unset when the splash-first path never reached its callback, and
        // reading it then would throw.
        if (this::bannerView.isInitialized) {
            bannerView.destroy()
        }
        binding.container.removeAllViews()
    }

    /**
     * Replaces any earlier listener on btnAction. The action runs before dismiss, and returning
     * this allows chaining after the constructor.
     */
    fun setAcionRes(onAction: () -> Unit = {}): RetireDialog {
        binding.btnAction.setOnClickListener {
            onAction()
            dismiss()
        }
        return this
    }
}
