/*
 * Runs a slot-style spin inside a dialog. The action button starts a runnable that cycles nine
 * images on ivLight, and a MergeResultEvent from LiveBus sets how many more frames to run, so the
 * spin stops on the image matching the result. When the countdown reaches zero it opens
 * SpecialCatsDialog with the received itemId, and that dialog's action dismisses this one. Ads
 * fill the container at construction, and onDismiss clears handler callbacks, the bus subscription
 * and the banner.
 */
package com.lanbetec.rensheng.modules.game.dialog

import lib.log.core.Logger
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.databinding.DialogRandomMergeBinding
import com.lanbetec.rensheng.modules.game.event.MergeResultEvent
import com.qq.e.ads.banner2.UnifiedBannerView
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.ActivityStack
import me.dradalin.framework.LiveBus
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader
import me.dradalin.framework.util.WindowUtil

class RandomMergeDialog constructor(private val activity: AppCompatActivity) :
    CustomDialog(activity), DialogInterface.OnDismissListener {

    /**
     * Result ids in the same order as randomList, so index k of one matches index k of the other;
     * the spin arithmetic assumes both hold nine entries.
     */
    private val resultList = listOf(111, 122, 115, 114, 200, 121, 112, 150, 113)

    val randomList = listOf(
        R.mipmap.bg_random_111,
        R.mipmap.bg_random_122,
        R.mipmap.bg_random_115,
        R.mipmap.bg_random_114,
        R.mipmap.bg_random_200,
        R.mipmap.bg_random_121,
        R.mipmap.bg_random_112,
        R.mipmap.bg_random_150,
        R.mipmap.bg_random_113
    )

    val binding: DialogRandomMergeBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_random_merge, null, false)

    var itemId = -1

    /**
     * Subscribes as soon as the dialog is constructed; onDismiss disposes the handle.
     */
    private val disposableHandle = LiveBus.channel(MergeResultEvent::class.java).subscribe(Observer<MergeResultEvent> {
        itemId = it.itemId

        val i = resultList.indexOf(it.itemId);

        // The last frame, shown when step reaches 0, is randomList[(count + step) % 9], which is
        // index i for an itemId in resultList. Example: count 3 and i 1 give 2, mapped to 16,
        // ending on index 1; count 1 and i 3 give -2, mapped to 11, ending on index 3; equal
        // positions run a full lap of 9.
        step = count - i;

        Logger.debug("获取到奖励--》" + count + "--" + i + "---" + step + "---" + itemId)
        // 根据当前位置与目标位置之差计算剩余步数
        if (step < 0) {
            step = 9 - step;
        } else if (step > 0) {
            step = 18 - step;
        } else {
            //表示两值位置相等
            step = 9
        }
    })

    /**
     * Declared lateinit because in the splash-first branch the banner is only assigned inside the
     * loader callback, so onDismiss checks isInitialized.
     */
    private lateinit var bannerView: UnifiedBannerView

    init {
        WindowUtil.setup(window)
        setView(binding.root)
        setupClick()
        setupView()
        setOnDismissListener(this)
    }

    private fun setupClick() {
        binding.ivClose.click {
            this@RandomMergeDialog.dismiss()
        }
    }

    private fun setupView() {
        binding.container.layoutParams

        AdBannerLoader.init(context)

        // Taller screens get both ads in random order, each loaded in the previous one's callback;
        // other screens get only the banner.
        if (binding.root.context.resources.displayMetrics.heightPixels > 1921) {
            if ((0..1).random() == 0) {
                AdSplashLoader.load(activity, "", binding.container)
                {
                    bannerView = AdBannerLoader.load(activity, "", binding.container)
                    {
                    }
                }
            } else {
                bannerView = AdBannerLoader.load(activity, "", binding.container)
                {
                    AdSplashLoader.load(activity, "", binding.container)
                    {
                    }
                }
            }
        } else {
            bannerView = AdBannerLoader.load(activity, "", binding.container)
            {
            }
        }

        this.setDimAmount(0.6f)
        this.setCanceledOnTouchOutside(false)
    }


    override fun onDismiss(dialog: DialogInterface?) {
        // A null token removes every pending post on this handler, both mRunnable and the delayed
        // onAction. The handler is null once the view is detached, hence the safe call.
        binding.ivLight.handler?.removeCallbacksAndMessages(null)
        disposableHandle.dispose()
        if (::bannerView.isInitialized) {
            bannerView.destroy()
        }
        binding.container.removeAllViews()
    }


    // 当前显示的图片位置
    var count = 0

    // 剩余步数，-1 表示尚未得到结果
    var step = -1

    // 减速阶段已走的步数
    var lastCount = 0

    /**
     * Each run shows randomList[count], then advances count cyclically. While step is -1 it
     * repeats every 30 ms, and above 8 the delay stays at 30 ms. In the last eight frames the
     * delay grows by 50 ms each (30, 80, … 380 ms). At 0 nothing is posted again, which ends the
     * loop.
     */
    val mRunnable: Runnable = object : Runnable {
        override fun run() {
            binding.ivLight.setImageResource(randomList[count])
            count++
            if (count > 8) {
                count = 0
            }
            Logger.debug("当前剩余步数" + step)
            if (step > -1) {
                if (step > 8) {
                    binding.ivLight.handler?.postDelayed(this, 30)
                    step--
                } else {
                    if (step == 0) {
                        // The dialog is attached to the activity ActivityStack reports at this
                        // moment, not the one passed to the constructor.
                        val activity = ActivityStack.currentActivity() as AppCompatActivity;
                        SpecialCatsDialog(
                            activity,
                            itemId
                        ).setAcionRes { this@RandomMergeDialog.dismiss() }.show()
                    } else {
                        binding.ivLight.handler?.postDelayed(this, (30 + lastCount * 50).toLong())
                        lastCount++
                        step--
                    }
                }
            } else {
                binding.ivLight.handler?.postDelayed(this, 30)
            }
        }
    }

    fun showWithAction(onAction: () -> Unit = {}) {
        binding.btnAction.setOnClickListener {
            // One spin per tap: a second tap would start a second loop on the shared step.
            binding.btnAction.isClickable = false
            binding.ivLight.handler.postDelayed(mRunnable, 30)
            // onAction fires 1500 ms after the tap, whatever state the spin is in.
            binding.ivLight.handler.postDelayed({ onAction() }, 1500)
        }
        this.show()
    }

}
