/*
 * A FrameLayout subclass that adds no behaviour, built from a context and XML attributes.
 */
package com.lanbetec.rensheng.modules.game.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ScaleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs)
