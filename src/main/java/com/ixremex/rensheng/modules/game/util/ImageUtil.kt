package com.ixremex.rensheng.modules.game.util

import android.graphics.Bitmap
import android.graphics.Matrix

object ImageUtil {
    /**
     * A new bitmap: bitmap turned clockwise by angle degrees about its centre (the result is as large as the
     * turned image's bounds).
     */
    fun rotate(bitmap: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
