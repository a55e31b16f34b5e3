/*
 * Plays the merge effect when one cell is dropped onto another. Both cells are hidden. Two overlay
 * images showing the dragged item's picture are placed over it and bounce apart sideways. A Lottie
 * view plays at the same spot, and four particles are launched through fragment.setAnim. The board
 * update and the server message wait until the second bounce ends, when MergeAnimationListener
 * takes over. The first bounce has a listener that does nothing.
 */
package com.ixremex.rensheng.modules.game.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.util.getGoodsRes
import com.ixremex.rensheng.modules.game.widget.merge.MergeChild
import com.elvishew.xlog.XLog

class MergeHandler(val fragment: GameFragment) : (MergeChild, MergeChild, Int, Int) -> Unit {
    override fun invoke(view: MergeChild, releaseView: MergeChild, from: Int, to: Int) {
        XLog.e("在合成啦---->")
        // Both cells stay hidden for the effect; MergeAnimationListener later shows view again,
        // but not releaseView.
        view.visibility = View.GONE
        releaseView.visibility = View.GONE
        fragment.requireView().findViewById<ImageView>(R.id.iv_anim1).setImageResource(getGoodsRes(fragment.requireView().findViewById<ImageView>(R.id.iv_anim1).context, view.item.itemId))
        // The second overlay also shows view's item, not releaseView's.
        fragment.requireView().findViewById<ImageView>(R.id.iv_anim2).setImageResource(getGoodsRes(fragment.requireView().findViewById<ImageView>(R.id.iv_anim1).context, view.item.itemId))
        fragment.requireView().findViewById<ImageView>(R.id.iv_anim1).run {
            // This centres the overlay horizontally on the cell. For example, with an overlay
            // width of 120 and a cell width of 100, x = view.x - 10. The y line also subtracts
            // view.width.
            x = view.x - (width - view.width) / 2f
            y = view.y - (height - view.width) / 2f
            visibility = View.INVISIBLE
            // Moves left by 35% of its own width, then reverses once: 100 ms out and 100 ms back.
            val translate =
                TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, -0.35f, Animation.RELATIVE_TO_PARENT, 0F, Animation.RELATIVE_TO_PARENT, 0F)
            translate.repeatCount = 1
            translate.repeatMode = Animation.REVERSE
            translate.setAnimationListener(NoOpAnimationListener())
            translate.duration = 100
            startAnimation(translate)

        }
        fragment.requireView().findViewById<ImageView>(R.id.iv_anim2).run {
            x = view.x - (width - view.width) / 2f
            y = view.y - (height - view.width) / 2f
            visibility = View.INVISIBLE
            val translate =
                TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0.35f, Animation.RELATIVE_TO_PARENT, 0F, Animation.RELATIVE_TO_PARENT, 0F)
            translate.repeatCount = 1
            translate.repeatMode = Animation.REVERSE
            // Only this bounce carries the completing listener, so the item upgrade happens about
            // 200 ms after the drop.
            translate.setAnimationListener(MergeAnimationListener(this, this@MergeHandler, view, to, from))
            translate.duration = 100
            startAnimation(translate)
        }

        fragment.binding.lottieView.run {
            x = view.x - (width - view.width) / 2f
            y = view.y - (height - view.width) / 2f
            visibility = View.VISIBLE
            playAnimation()
        }
        //（设置4个粒子模拟动画效果）
        var index = 0
        // index++ passes 0, 1, 2 and 3, then the loop ends after four calls from the lottie
        // position shifted by half a cell width.
        while (index < 4) {
            fragment.setAnim(
                fragment.binding.lottieView.x + view.width / 2, fragment.binding.lottieView.y + view.width / 2, index++
            )
        }

    }
}
