/*
 * Shows a popup for a single item in one of three modes chosen by type: recycling it for coins
 * (0), confirming an upgrade with level and daily-bonus details (1), or confirming that it goes
 * into storage (2). Construction inflates the layout, wires the close button, loads ads into the
 * container and fills every view at once. The caller then supplies the main button's behaviour
 * through setAcionRes. When the window detaches, any banner is destroyed and the ad container is
 * emptied.
 */
package com.lanbetec.rensheng.modules.game.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.GameState
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.helper.ImageResolver
import com.lanbetec.rensheng.modules.game.helper.PriceFormatter
import com.lanbetec.rensheng.modules.game.databinding.DialogGoodsBinding
import com.qq.e.ads.banner2.UnifiedBannerView
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import java.math.BigDecimal
import kotlin.math.min
import me.dradalin.framework.extenstion.load
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader
import me.dradalin.framework.util.WindowUtil

class GoodsDialog(
    private val activity: AppCompatActivity,
    val recyclePrice: BigDecimal?,
    val recyleType: Int?,
    val content: String?,
    val imageRes: String?,
    val type: Int,
) : CustomDialog(activity) {

    /**
     * Assigned only once a banner load call has run, which in the splash-first branch happens
     * inside a callback; this is why detach checks isInitialized.
     */
    private lateinit var bannerView: UnifiedBannerView

    private val binding =
        DataBindingUtil.inflate<DialogGoodsBinding>(layoutInflater, R.layout.dialog_goods, null, false)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding is
     * already inflated here; moving this block above binding would leave these calls reading an
     * uninitialized binding.
     */
    init {
        WindowUtil.setup(window)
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
        AdBannerLoader.setup(context)
        // Screens taller than 1921 pixels get both a splash and a banner, chained so the second
        // load starts from the first one's callback; shorter screens get a banner only.
        if (context.resources.displayMetrics.heightPixels > 1921) {
            // 随机决定先加载哪种广告
            if ((0..1).random() == 0) {
                AdSplashLoader.loadSplash(activity, "", binding.container) {
                    bannerView = AdBannerLoader.loadBanner(activity, "", binding.container) {
                    }
                }
            } else {
                bannerView = AdBannerLoader.loadBanner(activity, "", binding.container) {
                    AdSplashLoader.loadSplash(activity, "", binding.container) {
                    }
                }
            }

        } else {
            bannerView = AdBannerLoader.loadBanner(activity, "", binding.container) {
            }
        }
        setDimAmount(0.6f)

        binding.tvTitle.text = content.toString()
        if (!imageRes.isNullOrEmpty()) {
            binding.image.load(imageRes)
        }

        // A null recyleType leaves the level text and image untouched. The shown level is capped
        // at 38, so 45 shows 38, and above 37 the resolved resource replaces any image loaded from
        // imageRes just above.
        recyleType?.let {
            binding.tvLevel.text = min(it, 38).toString()
            if (it > 37) {
                binding.image.setImageResource(ImageResolver.resolve(context, it))
            }
        }

        // Each mode toggles the same group of rows; a type other than 0, 1 or 2 keeps the layout's
        // default visibilities and labels.
        if (type == 0) {
            binding.llRecyle.visibility = View.VISIBLE
            binding.llUpgrade.visibility = View.GONE
            binding.ivStar.visibility = View.GONE
            binding.btnAction.text = "回收"
            binding.llGold.visibility = View.VISIBLE
            binding.tvGold.text = "+" + PriceFormatter.CoinFormatter.format(recyclePrice)

        } else if (type == 1) {
            binding.llRecyle.visibility = View.GONE
            binding.llUpgrade.visibility = View.VISIBLE
            binding.ivStar.visibility = View.VISIBLE
            binding.btnAction.text = "确定"
            recyleType?.let {
                // The level-up row appears only above level 5, and tvLevelDiff shows how many
                // levels remain to 38, so level 30 gives 8.
                binding.llLevelUp.visibility =
                    if (it <= 5) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                binding.tvLevelDiff.text = "${38 - it}"

                val data = StringBuilder()
                // The daily bonus from GameState is divided by 100 before it is shown.
                data.append("每日领").append(GameState.dailyBonus().value?.div(100)).append("元")

                binding.tvBonus.text = data.toString()
            }
        } else if (type == 2) {
            // Storage mode replaces the title that was set from content earlier.
            binding.tvTitle.text = "确定存入仓库？"
            binding.tvDesc.visibility = View.GONE
            binding.llRecyle.visibility = View.GONE
            binding.llUpgrade.visibility = View.VISIBLE
            binding.ivStar.visibility = View.GONE
            binding.btnAction.text = "确定"
            binding.tvLevel.visibility = View.VISIBLE
        }

        setCanceledOnTouchOutside(false)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reading an unset lateinit throws, so the banner is destroyed only if one was actually
        // assigned.
        if (::bannerView.isInitialized) bannerView.destroy()

        binding.container.removeAllViews()
    }

    /**
     * Installs the action button's click handler: the callback runs first, then the dialog closes.
     * It returns this so it can be chained after construction; until it is called, the button has
     * no handler set in this class.
     */
    fun setAcionRes(onAction: () -> Unit = {}): GoodsDialog {
        binding.btnAction.click {
            onAction()
            dismiss()
        }
        return this
    }
}
