/*
 * A Glide downsample strategy that treats every image as drawn for 480 dpi and scales it to the
 * device density.
 */
package me.dradalin.framework.util

import android.content.res.Resources
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

object Mipmap {
    /**
     * Images drawn for xxhdpi (480 dpi), scaled to the screen's density.
     */
    val XXHDPI: DownsampleStrategy = object : DownsampleStrategy() {
        // Source and requested sizes are ignored. On a 320 dpi screen every image scales by
        // 320/480 ≈ 0.67, and on 640 dpi by ≈ 1.33.
        override fun getScaleFactor(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int): Float =
            Resources.getSystem().displayMetrics.densityDpi / 480f

        // QUALITY rounding keeps the decode at least as large as the computed scale.
        override fun getSampleSizeRounding(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int) =
            SampleSizeRounding.QUALITY
    }
}
