/*
 * This AnimationListener's callbacks do nothing; it is used for animations that need no end
 * handling, such as MergeHandler's first bounce.
 */
package com.ixremex.rensheng.modules.game.ui

import android.view.animation.Animation

internal class NoOpAnimationListener : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {

    }

}
