/*
 * Draws a prize wheel and spins it. It draws a background bitmap scaled to 0.92, then, for each
 * LotteryItem, one equal sector with its name bent along a circle and an icon. Callers fill the
 * wheel with setData, start an endless spin with rotate, then call setResult to replace that spin
 * with a slowing one that ends on the chosen slot and passes the prize id to onEndListener.
 * onMeasure sets the square size, center and radius that drawing reads. The startAngle field
 * carries each sector's angle from onDraw into drawText and drawIcons.
 */
package com.ixremex.rensheng.modules.game.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.data.LotteryItem
import com.ixremex.rensheng.modules.game.data.isBox

import ezy.handy.extension.dp

import kotlin.math.cos
import kotlin.math.sin

/**
 * 幸运大转盘
 */
class LotteryDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var radius = 0
    private var center = 0f
    private var animator: ObjectAnimator? = null
    /**
     * Called once the setResult spin ends, with the prizeId given to setResult.
     */
    var onEndListener: ((prizeId: Int) -> Unit)? = null
    private val list = mutableListOf<LotteryItem>()

    private val sweepBitmap by lazy {
        (resources.getDrawable(R.mipmap.bg_lucky_draw) as BitmapDrawable).bitmap
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = dp(10f).toFloat()
        isFakeBoldText = true
    }

    private val sectorRectF = RectF()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private val textRadius by lazy {
        dp(85f).toFloat()
    }

    /**
     * Built on first access during a draw, so it keeps the center measured at that time and does
     * not move if the size changes later.
     */
    private val textPath by lazy {
        Path().apply {
            addCircle(center, center, textRadius, Path.Direction.CW)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The view is kept square, with the side equal to the smaller of the two given sizes.
        val size = width.coerceAtMost(height)
        center = size / 2f
        radius = size / 2

        sectorRectF.set(0f, 0f, size.toFloat(), size.toFloat())
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(0f, center, center)
        val matrix = Matrix()
        // 缩小到原来大小的 0.92
        matrix.postScale(0.92f, 0.92f)
        // A scaled copy is made on every draw and placed at the top-left corner, not centered.
        val newBitmap = Bitmap.createBitmap(
            sweepBitmap, 0, 0, sweepBitmap.width, sweepBitmap.height, matrix, true
        )
        canvas.drawBitmap(newBitmap, 0f, 0f, null)
        canvas.restore()
        if (list.isEmpty()) return
        canvas.save()
        // Integer division: with 8 items, 180 / 8 = 22, so the canvas turns by -112 degrees.
        canvas.rotate(-90f - 180 / list.size, center, center)
        // Reset on every draw because drawText and drawIcons read this field and the loop advances
        // it.
        startAngle = 0
        // Integer degrees: with 7 items each sector is 51, so the sectors cover 357 rather than
        // 360.
        val sweepAngle = 360 / list.size
        list.forEach {
            drawText(canvas, it.name)
            it.rotateAngel = startAngle + 110
            val bitmap = resources.getDrawable(it.rotateRes)
            val newBitmap = it.rotateBitmap(bitmap, it.rotateAngel)
            drawIcons(canvas, newBitmap, sweepAngle, it.isBox())
            startAngle += sweepAngle
        }
        canvas.restore()
    }

    private fun drawIcons(
        canvas: Canvas,
        bitmap: Bitmap,
        sweepAngle: Int,
        isBox: Boolean
    ) {
        val bitmapWidth = bitmap.width / 2
        val bitmapHeight = bitmap.height / 2
        // The icon sits at the middle of its sector, radius minus 50dp from the center, and is
        // drawn at its own full size.
        val angle = (startAngle + sweepAngle / 2.0) * Math.PI / 180
        val x = (center + (radius - dp(50f)) * cos(angle)).toFloat()
        val y = (center + (radius - dp(50f)) * sin(angle)).toFloat()
        canvas.drawBitmap(
            bitmap, null,
            RectF(
                x - bitmapWidth,
                y - bitmapHeight,
                x + bitmapWidth,
                y + bitmapHeight
            ), null
        )
    }


    private var startAngle = 0
    private fun drawText(canvas: Canvas, text: String) {
        canvas.save()
        canvas.rotate(startAngle.toFloat(), center, center)
        canvas.drawTextOnPath(text, textPath, dp(10f).toFloat(), 0f, textPaint)
        canvas.restore()
    }

    fun rotate() {
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            duration = 500L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun setResult(position: Int, prizeId: Int) {
        animator?.cancel()
        // Example with 8 items and position 2: 1080 + 45 × 6 = 1350 degrees, and the duration is
        // 500 × 3.75 × 3 = 5625 ms.
        val angel = 360f / list.size
        val rotationAngel =
            360 * 3f + angel * (list.size - position)
        // The rotation starts again from 0, not from where the endless spin was cancelled.
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, rotationAngel).apply {
            duration = (500L * (rotationAngel / 360)).toLong() * 3
            repeatCount = 0
            interpolator = DecelerateInterpolator(2f)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    onEndListener?.invoke(prizeId)
                }
            })
            start()
        }
    }

    fun setData(l: MutableList<LotteryItem>) {
        list.clear()
        list.addAll(l)
        postInvalidate()
    }

    /**
     * Returns the view's own list, not a copy.
     */
    fun getData(): MutableList<LotteryItem> {
        return list
    }
}
