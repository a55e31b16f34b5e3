/*
 * When the owner's particle animation ends, detaches the owner's image view from its parent; a
 * view that has already been detached is left alone.
 */
package com.ixremex.rensheng.modules.game.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

class RemoveViewOnEndListener(private val owner: SetAnimRunnable) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (owner.imageView.parent != null) {
            (owner.imageView.parent as ViewGroup).removeView(owner.imageView)
        }
    }
}
