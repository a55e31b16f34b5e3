/*
 * Completes a merge when the bounce animation it is attached to ends; MergeHandler attaches it to
 * the second overlay bounce. The child that MergeHandler hid is shown again. Its item's itemId and
 * level each rise by one, it is redrawn and scaled, and the server is then told of the merge from
 * cell from to cell to. The other cell hidden by MergeHandler stays hidden here.
 */
package com.ixremex.rensheng.modules.game.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.ixremex.rensheng.modules.game.C2S
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.widget.merge.MAX_LEVEL
import com.ixremex.rensheng.modules.game.widget.merge.MergeChild
import com.ixremex.rensheng.modules.game.widget.merge.MergeLayout

class MergeAnimationListener(
    private val view: ImageView,
    private val handler: MergeHandler,
    private val child: MergeChild,
    private val to: Int,
    private val from: Int
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        child.visibility = View.VISIBLE
        // itemId and level rise together, so level 2 becomes 3 before the MAX_LEVEL check below
        // reads the board.
        child.item.itemId++
        child.item.level++
        child.notifyDataChange()
        child.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.anim_goods_scale))
        // Checks the target cell after the increment; MAX_LEVEL takes the super merge path.
        if (handler.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).getChildList()[to].item.level == MAX_LEVEL) {
            C2S.mergeSuperItem(from, to)
        } else {
            C2S.mergeBasicItem(from, to)
        }
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
