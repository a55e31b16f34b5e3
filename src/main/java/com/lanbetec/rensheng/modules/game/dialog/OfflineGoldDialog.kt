/*
 * Shows an offline-earnings dialog with an HTML-rendered title, the gold amount prefixed by a plus
 * sign, and ads whose loaders receive binding.container. setupView picks one of two orders at
 * random: a splash load whose trailing lambda starts a banner load, or a banner load whose
 * trailing lambda starts a splash load. The banner returned by AdBannerLoader.load is kept so that
 * onDetachedFromWindow can destroy it, and the container is then emptied.
 */
package com.lanbetec.rensheng.modules.game.dialog

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.databinding.DialogOfflineGoldBinding
import com.qq.e.ads.banner2.UnifiedBannerView
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader
import me.dradalin.framework.util.WindowUtil

class OfflineGoldDialog(
    private val activity: AppCompatActivity,
    val title: String,
    val gold: String,
    val isDouble: Boolean = false
) : CustomDialog(activity) {

    private val binding: DialogOfflineGoldBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_offline_gold, null, false)

    /**
     * Assigned from AdBannerLoader.load, in one branch only inside the splash loader's lambda, so
     * it may still be unset when the dialog detaches; hence the isInitialized check below.
     */
    private lateinit var bannerView: UnifiedBannerView

    init {
        WindowUtil.setup(window)
        setView(binding.root)
        setupClick()
        setupView()
    }

    private fun setupClick() {
        binding.ivClose.click { dismiss() }
    }

    private fun setupView() {
        binding.container.layoutParams
        AdBannerLoader.init(context)
        // 随机类型
        val index = (0..1).random()
        if (index == 0) {
            AdSplashLoader.load(activity, "", binding.container) {
                bannerView = AdBannerLoader.load(activity, "", binding.container) {
                }
            }
        } else {
            bannerView = AdBannerLoader.load(activity, "", binding.container) {
                AdSplashLoader.load(activity, "", binding.container) {
                }
            }
        }


        setDimAmount(0.6f)

        binding.tvTitle.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.tvGold.text = "+${gold}"

        // When isDouble is false, the layout's own dialog title text is left unchanged.
        if (isDouble) {
            binding.tvDialogTitle.text = "离线收益翻倍"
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

    fun setAcionRes(
        actionText: String = "我知道了",
        @DrawableRes actionIcon: Int = 0,
        onAction: () -> Unit = {}
    ): OfflineGoldDialog {

        binding.actionButton.text = actionText
        if (actionIcon != 0) {
            binding.actionButton.setIconResource(actionIcon)
        }

        // The callback runs before dismiss; calling setAcionRes again replaces this listener, and
        // an actionIcon of 0 keeps the current icon.
        binding.actionButton.setOnClickListener {
            onAction()
            dismiss()
        }

        return this
    }
}
