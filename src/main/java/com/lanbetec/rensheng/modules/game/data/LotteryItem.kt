/*
 * Describes one lottery entry whose image type picks a mipmap resource once at construction;
 * rotateBitmap turns a supplied drawable by a given angle using ImageUtil.
 */
package com.lanbetec.rensheng.modules.game.data

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

import com.lanbetec.rensheng.modules.game.R
import com.lanbetec.rensheng.modules.game.util.ImageUtil

class LotteryItem(
    /** 编号 */
    val id: String,
    /** 描述 */
    val name: String,
    /** 图片类型, 9、10为宝箱 */
    val image: Int
) {
    /** 旋转角度 */
    var rotateAngel = 0

    /** 对应图片 */
    @DrawableRes
    val rotateRes: Int = when (image) {
        9 -> R.mipmap.ic_box_five
        10 -> R.mipmap.ic_box_ten
        7 -> R.mipmap.ic_lottery_time
        8 -> R.mipmap.ic_lottery_time_many
        1 -> R.mipmap.ic_little_coin
        // Types 2 and 3 share one image, as do 4 and 5; unmatched types give resource 0.
        2, 3 -> R.mipmap.ic_middle_coin
        4, 5 -> R.mipmap.ic_many_coin
        6 -> R.mipmap.ic_supper_coin
        else -> 0
    }

    fun rotateBitmap(drawable: Drawable, rotateAngel: Int): Bitmap {
        // A drawable that is not a BitmapDrawable makes this cast throw.
        val bitmap = (drawable as BitmapDrawable).bitmap
        // Angles 0 and 360 return the original bitmap unrotated; any other angle, such as 90, goes
        // through ImageUtil.
        return if (rotateAngel == 0 || rotateAngel == 360) bitmap else ImageUtil.rotate(
            bitmap,
            rotateAngel
        )
    }
}

/** 是否是宝箱 */
fun LotteryItem.isBox() = this.image == 9 || this.image == 10
