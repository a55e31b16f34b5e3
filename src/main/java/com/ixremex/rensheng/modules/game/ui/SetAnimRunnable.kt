package com.ixremex.rensheng.modules.game.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import com.ixremex.rensheng.modules.game.R
import com.elvishew.xlog.XLog
import ezy.handy.extension.dp
import kotlin.jvm.internal.Ref

/**
 * Flies one particle from dstX/dstY towards the progress bar.
 */
class SetAnimRunnable(val fragment: GameFragment, val imageView: ImageView, val dstX: Ref.FloatRef, val dstY: Ref.FloatRef, val position: Int) : Runnable {
    override fun run() {
        val location1 = IntArray(2)
        fragment.requireView().findViewById<ProgressBar>(R.id.progress).getLocationOnScreen(location1)
        // Target x is the bar's screen left plus 66dp scaled by the progress term.
        val dstX2 = location1[0] + imageView.dp(66f) * (fragment.requireView().findViewById<ProgressBar>(R.id.progress).progress / 100f)
        XLog.e("原始位置" + location1[0] + " 计算位置" + dstX2 + "=====" + (fragment.requireView().findViewById<ProgressBar>(R.id.progress).progress / 100f))
        val animX = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, dstX.element, dstX2.toFloat())
        // Target y is the bar's top edge on screen.
        val animY = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, dstY.element, location1[1].toFloat())
        animX.interpolator = DecelerateInterpolator()
        animY.interpolator = LinearInterpolator()
        val set = AnimatorSet()
        set.playTogether(animX, animY)
        set.duration = 500
        // Staggers particles 30ms apart: index 3 starts at 90ms.
        set.startDelay = position * 30L
        // Each particle removes itself from its parent when done.
        set.addListener(RemoveViewOnEndListener(this))
        set.start()
    }
}
