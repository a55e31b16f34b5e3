/*
 * Shows a merge dialog for five positions and loads ads into its container. A position of -1 dims
 * that piece's icon, and if any position is -1 the merge button is disabled. During construction
 * the layout is inflated, the close button and view are set up, and the dialog becomes its own
 * dismiss listener. A bus subscription waits for merge results. For item 200 it queues a follow-up
 * dialog on the current top activity, and that dialog's action dismisses this one. Dismissal
 * disposes the subscription, destroys the banner if one was assigned, and clears the ad container.
 */
package com.lanbetec.rensheng.modules.game.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.databinding.DialogSuperMergeBinding
import com.lanbetec.rensheng.modules.game.event.MergeResultEvent
import com.qq.e.ads.banner2.UnifiedBannerView
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.AppHolder
import me.dradalin.framework.LiveBus
import me.dradalin.framework.util.AdBannerLoader
import me.dradalin.framework.util.AdSplashLoader
import me.dradalin.framework.util.DialogQueue
import me.dradalin.framework.util.WindowUtil

class SuperMergeDialog(private val activity: AppCompatActivity,
                       val dyzPos: Int, val fzPos: Int, val mzPos: Int, val yzPos: Int, val ozPos: Int): CustomDialog(activity), DialogInterface.OnDismissListener {

    private val binding: DialogSuperMergeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_super_merge, null, false)
    /**
     * Declared lateinit because one ad path assigns it only inside a splash callback that may
     * never run. onDismiss checks isInitialized before destroying it.
     */
    private lateinit var bannerView: UnifiedBannerView

    /**
     * Subscribes when the dialog is constructed, before show, so results can arrive at any time
     * until onDismiss disposes the handle.
     */
    private val disposableHandle = LiveBus
        .forEvent<MergeResultEvent>()
        .observeDisposable { result ->
            if(result.itemId == 200){
                val queue = DialogQueue.get()
                // The cast throws if the top activity is not an AppCompatActivity.
                val topActivity = AppHolder.ActivityStack.current() as AppCompatActivity
                queue.enqueue(SpecialCatsDialog(topActivity, result.itemId).setAcionRes {
                    // Dismissing here runs onDismiss, which stops this listener.
                    dismiss()
                })
                queue.flush()
            }
        }

    init {
        WindowUtil.prepare(window)
        setView(binding.root)
        setupClick()
        setupView()

        setOnDismissListener(this)
    }

    private fun setupClick() {
        binding.ivClose.click {
            dismiss()
        }
    }

    private fun setupView() {
        // Only screens taller than 1921 pixels center the body. The cast requires the body's
        // parent to be a LinearLayout.
        if(binding.root.context.resources.displayMetrics.heightPixels>1921){
            val layoutParams =  binding.flBody.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER
            binding.flBody.layoutParams = layoutParams
        }
        binding.container.layoutParams

        AdBannerLoader.setup(context)

        // Randomly decide whether the splash ad or the banner ad is loaded first
        if((0..1).random() == 0){
            // In this order the banner is assigned only once the splash callback fires.
            AdSplashLoader.showSplash(activity,"", binding.container){

                bannerView = AdBannerLoader.showBanner(
                    activity,
                    "",
                    binding.container,
                ){

                }
            }
        }else{
            // Here the banner is assigned right away from the return value, and the splash is
            // shown from the banner's callback.
            bannerView = AdBannerLoader.showBanner(
                activity,
                "",
                binding.container,
            ){
                AdSplashLoader.showSplash(activity,"", binding.container){

                }
            }
        }
        setDimAmount(0.6f)
        // A position of -1 marks that piece as missing, and its icon drops to 30% opacity.
        if (dyzPos == -1){
            binding.iv111.alpha = 0.3F
        }

        if (fzPos == -1){
            binding.iv112.alpha = 0.3F
        }

        if (mzPos == -1){
            binding.iv113.alpha = 0.3F
        }

        if (yzPos == -1){
            binding.iv114.alpha = 0.3F
        }

        if (ozPos == -1){
            binding.iv115.alpha = 0.3F
        }

        // If even one position is missing, merging is disabled.
        if(dyzPos == -1 || fzPos == -1 || mzPos == -1 || yzPos == -1 || ozPos == -1){
            binding.btnMerge.isEnabled = false
            binding.btnMerge.setImageResource(R.mipmap.btn_merge_enable)
        }
        setCanceledOnTouchOutside(false)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Disposing first means no later merge result can queue another dialog.
        disposableHandle.dispose()
        if (this::bannerView.isInitialized) {
            bannerView.destroy()
        }
        binding.container.removeAllViews()
    }


    fun showWithAction(onAction: () -> Unit = {}) {
        // Each call replaces the earlier click listener. With the default argument, clicking does
        // nothing.
        binding.btnMerge.setOnClickListener { onAction() }
        show()
    }
}
