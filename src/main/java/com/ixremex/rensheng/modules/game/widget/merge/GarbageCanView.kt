/*
 * Image view that shows the garbage can picture, setting its drawable once when it is constructed.
 */
package com.ixremex.rensheng.modules.game.widget.merge

import android.content.Context
import android.widget.ImageView

import com.ixremex.rensheng.modules.game.R

class GarbageCanView(context: Context) :
    ImageView(context) {
    init {
        setImageResource(R.mipmap.ic_garbage_can)
    }
}
