/*
 * Draws the rounded highlight for the first guide page with the fragment's guidePaint and 10dp
 * corner radii. Left, top and bottom grow outward by the merge layout's space. The right edge adds
 * a whole extra rect width plus two spaces. For example, with rec from 0 to 100 and space 10, the
 * cutout runs from -10 to 220, covering the highlighted cell and about one more to its right.
 */
package com.ixremex.rensheng.modules.game.ui

import android.graphics.Canvas
import android.graphics.RectF
import com.app.hubert.guide.listener.OnHighlightDrewListener
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.widget.merge.MergeLayout
import ezy.handy.extension.dp

internal class NewGuideOptions1Listener(private val owner: NewGuideRunnable) : OnHighlightDrewListener {
    override fun onHighlightDrew(canvas: Canvas, rec: RectF) {
        canvas.drawRoundRect(
            rec.left - owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).space,
            rec.top - owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).space,
            rec.right + rec.width() + owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).space * 2,
            rec.bottom + owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).space, owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).context.dp(10f).toFloat(), owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).context.dp(10f).toFloat(), owner.fragment.guidePaint
        )
    }
}
