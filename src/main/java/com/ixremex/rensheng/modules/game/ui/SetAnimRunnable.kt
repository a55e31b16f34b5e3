/*
 * Moves the particle view by translation over 500 ms, then removes it from its parent through
 * RemoveViewOnEndListener. The target comes from the progress bar's on-screen position at run
 * time, so run needs that bar laid out.
 */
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

/**
 * Flies one particle from startX/startY towards the progress bar.
 */
class SetAnimRunnable(val fragment: GameFragment, val imageView: ImageView, val startX: Float, val startY: Float, val position: Int) : Runnable {
    override fun run() {
        val location = IntArray(2)
        fragment.requireView().findViewById<ProgressBar>(R.id.progress).getLocationOnScreen(location)
        // endX moves right with progress. For example, with the bar at x 100, 66dp at density 3
        // giving 198px, and progress 50, endX is 100 + 99 = 199.
        val endX = location[0] + imageView.dp(66f) * (fragment.requireView().findViewById<ProgressBar>(R.id.progress).progress / 100f)
        XLog.e("原始位置" + location[0] + " 计算位置" + endX + "=====" + (fragment.requireView().findViewById<ProgressBar>(R.id.progress).progress / 100f))
        val animX = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, startX, endX)
        val animY = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, startY, location[1].toFloat())
        // X decelerates while Y moves linearly, which curves the path instead of making it a
        // straight line.
        animX.interpolator = DecelerateInterpolator()
        animY.interpolator = LinearInterpolator()
        val set = AnimatorSet()
        set.playTogether(animX, animY)
        set.duration = 500
        // This staggers particles by position: positions 0 to 3 start after 0, 30, 60 and 90 ms.
        set.startDelay = position * 30L
        set.addListener(RemoveViewOnEndListener(this))
        set.start()
    }
}
