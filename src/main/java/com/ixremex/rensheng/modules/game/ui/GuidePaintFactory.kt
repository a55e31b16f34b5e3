/*
 * Each call returns a new anti-aliased erasing Paint.
 */
package com.ixremex.rensheng.modules.game.ui

import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

internal val GuidePaintFactory = {
    Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        // CLEAR erases what lies under the drawn shape, leaving a transparent cutout, so the white
        // colour does not show; the inner blur softens the cutout's edge.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.INNER)
    }
}
