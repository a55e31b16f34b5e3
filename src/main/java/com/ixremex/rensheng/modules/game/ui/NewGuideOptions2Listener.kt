/*
 * Draws the rounded highlight for the second guide page with the fragment's guidePaint. The rect
 * is padded by 5dp on the left, top and right and by 10dp on the bottom, with 10dp corner radii.
 * The merge layout is looked up only for its context to convert dp. For example, at density 2 a
 * rect from 100 to 300 wide is drawn from 90 to 310.
 */
package com.ixremex.rensheng.modules.game.ui

import android.graphics.Canvas
import android.graphics.RectF
import com.app.hubert.guide.listener.OnHighlightDrewListener
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.widget.merge.MergeLayout
import ezy.handy.extension.dp

internal class NewGuideOptions2Listener(private val owner: NewGuideRunnable) : OnHighlightDrewListener {
    override fun onHighlightDrew(canvas: Canvas, rec: RectF) {
        canvas.drawRoundRect(
            rec.left - owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).context.dp(5f),
            rec.top - owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).context.dp(5f),
            rec.right + owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).context.dp(5f),
            rec.bottom + owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).context.dp(10f),
            owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).context.dp(10f).toFloat(),
            owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).context.dp(10f).toFloat(), owner.fragment.guidePaint
        )
    }
}
