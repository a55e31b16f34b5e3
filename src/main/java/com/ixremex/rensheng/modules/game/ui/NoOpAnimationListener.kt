package com.ixremex.rensheng.modules.game.ui

import android.view.animation.Animation

/**
 * Listener for the left-moving merge image; every callback does nothing.
 */
internal class NoOpAnimationListener : Animation.AnimationListener {
    override fun onAnimationRepeat(p0: Animation?) {

    }

    override fun onAnimationEnd(p0: Animation?) {

    }

    override fun onAnimationStart(p0: Animation?) {

    }

}
