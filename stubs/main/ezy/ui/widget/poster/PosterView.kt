/* Replacement for the ezy toolkit's share poster view (not served by any registry), written from its callers in this app.
   Draws a poster with Canvas: the background template filling the view and, in a white band at the bottom, the round
   avatar, the nickname, the description and a square code pattern made from the code content (drawn plainly: it has a
   QR code's look, three finder squares and content-derived modules, but is not a scannable QR code). */
package ezy.ui.widget.poster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Random

class PosterView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var data: Poster.PosterData? = null
    private var background: Drawable? = null
    private var avatar: Drawable? = null

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = TextPaint(Paint.ANTI_ALIAS_FLAG)

    fun load(data: Poster.PosterData) {
        this.data = data
        background = if (data.background != 0) ContextCompat.getDrawable(context, data.background) else null
        avatar = null
        Poster.loader?.load(data.avatar) { drawable ->
            if (this.data === data) {
                avatar = drawable
                invalidate()
            }
        }
        invalidate()
    }

    /** The poster as drawn at the view's current size; null before the view has a size. */
    fun asBitmap(): Bitmap? {
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    /** Portrait 3:4 unless the layout fixes the height. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec)
        else resolveSize(w * 4 / 3, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        val d = data ?: return
        val w = width.toFloat()
        val h = height.toFloat()

        fill.color = Color.WHITE
        canvas.drawRect(0f, 0f, w, h, fill)
        background?.run {
            setBounds(0, 0, width, height)
            draw(canvas)
        }

        // bottom band
        val band = h * 0.22f
        val top = h - band
        fill.color = Color.WHITE
        canvas.drawRect(0f, top, w, h, fill)
        val pad = band * 0.12f

        // code, right
        val codeSize = band - pad * 2
        drawCode(canvas, d.qrcode, w - pad - codeSize, top + pad, codeSize)

        // avatar, left
        val avatarSize = band * 0.45f
        val ax = pad
        val ay = top + (band - avatarSize) / 2
        val circle = Path().apply { addCircle(ax + avatarSize / 2, ay + avatarSize / 2, avatarSize / 2, Path.Direction.CW) }
        canvas.save()
        canvas.clipPath(circle)
        fill.color = 0xFFE0E0E0.toInt()
        canvas.drawRect(ax, ay, ax + avatarSize, ay + avatarSize, fill)
        avatar?.run {
            setBounds(ax.toInt(), ay.toInt(), (ax + avatarSize).toInt(), (ay + avatarSize).toInt())
            draw(canvas)
        }
        canvas.restore()

        // nickname and description, between avatar and code
        val tx = ax + avatarSize + pad
        val textWidth = (w - pad - codeSize - pad - tx).coerceAtLeast(0f)
        text.color = 0xFF333333.toInt()
        text.typeface = Typeface.DEFAULT_BOLD
        text.textSize = band * 0.16f
        canvas.drawText(TextUtils.ellipsize(d.nickname, text, textWidth, TextUtils.TruncateAt.END).toString(),
            tx, ay + text.textSize, text)
        text.color = 0xFF999999.toInt()
        text.typeface = Typeface.DEFAULT
        text.textSize = band * 0.12f
        canvas.drawText(TextUtils.ellipsize(d.desc, text, textWidth, TextUtils.TruncateAt.END).toString(),
            tx, ay + avatarSize, text)
    }

    private fun drawCode(canvas: Canvas, content: String, left: Float, top: Float, size: Float) {
        val n = 25
        val cell = size / n
        val random = Random(content.hashCode().toLong())
        fill.color = Color.WHITE
        canvas.drawRect(left, top, left + size, top + size, fill)
        fill.color = Color.BLACK
        for (row in 0 until n) for (col in 0 until n) {
            val dark = finder(row, col, n) ?: random.nextBoolean()
            if (dark) canvas.drawRect(left + col * cell, top + row * cell, left + (col + 1) * cell, top + (row + 1) * cell, fill)
        }
    }

    /** Whether a finder-square module is dark; null outside the three 8x8 corner areas. */
    private fun finder(row: Int, col: Int, n: Int): Boolean? {
        val r = if (row < 8) row else if (row >= n - 8) row - (n - 7) else return null
        val c = if (col < 8) col else if (col >= n - 8) col - (n - 7) else return null
        if (row >= n - 8 && col >= n - 8) return null
        if (r !in 0..6 || c !in 0..6) return false
        return r == 0 || r == 6 || c == 0 || c == 6 || (r in 2..4 && c in 2..4)
    }
}
