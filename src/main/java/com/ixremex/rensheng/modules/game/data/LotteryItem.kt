/*
 * Describes a lottery prize, mapping its numeric image code to a drawable and rotating that
 * drawable's bitmap by an angle.
 */
package com.ixremex.rensheng.modules.game.data

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.util.ImageUtil

class LotteryItem(val id: String, val name: String, val image: Int) {

    /**
     * Codes 1 to 10 each pick a mipmap, and some codes share one (1 and 6, 7 and 8); any other
     * code gives 0.
     */
    @DrawableRes
    val rotateRes = when (image) {
        1 -> R.mipmap.ic_little_coin
        2 -> R.mipmap.ic_middle_coin
        3 -> R.mipmap.ic_many_coin
        4 -> R.mipmap.ic_supper_coin
        5 -> R.mipmap.ic_box_five
        6 -> R.mipmap.ic_little_coin
        7 -> R.mipmap.ic_lottery_time
        8 -> R.mipmap.ic_lottery_time
        9 -> R.mipmap.ic_supper_coin
        10 -> R.mipmap.ic_box_ten
        else -> 0
    }

    var rotateAngel = 0

    /**
     * Angles 0 and 360 return the source bitmap as is; a drawable that is not a BitmapDrawable
     * makes the cast throw.
     */
    fun rotateBitmap(drawable: Drawable, rotateAngel: Int): Bitmap {
        val srcBitmap = (drawable as BitmapDrawable).bitmap
        if (rotateAngel == 0 || rotateAngel == 360) {
            return srcBitmap
        }
        return ImageUtil.rotate(srcBitmap, rotateAngel)
    }
}

/**
 * Codes 5 and 10 are the ones mapped to the box icons.
 */
fun LotteryItem.isBox(): Boolean {
    return image == 5 || image == 10
}
