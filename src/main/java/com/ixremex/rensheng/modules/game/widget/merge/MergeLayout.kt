package com.ixremex.rensheng.modules.game.widget.merge

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.ixremex.rensheng.modules.game.data.GridItem
import com.ixremex.rensheng.modules.game.data.ShopItem
import com.ixremex.rensheng.modules.game.data.validate
import com.ixremex.rensheng.modules.game.util.findMaxCoverView
import ezy.handy.extension.dp
import kotlin.math.hypot

/**
 * Compile-time constant, so any change needs every user recompiled.
 */
const val MAX_LEVEL = 38

/**
 * The board: one MergeChild per slot, in rows of [columns] square cells [space] apart; child i is slot i. An item
 * is dragged with a finger and dropped: on the garbage can → the recycle listener; on the warehouse → the bag-in
 * listener; on the slot it covers most closely (findMaxCoverView) holding an equal item below MAX_LEVEL → the
 * dragged slot empties and the merge listener gets (target, dragged, from, to); on another slot → the two slots
 * swap their items and the move listener gets (from, to). Dropped elsewhere, it goes back.
 */
class MergeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val children = ArrayList<MergeChild>()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    val space: Int = context.dp(6f)
    var columns = 4

    /** The shop's items by item id, for the coins each item on the board earns. */
    var shop: Map<Int, ShopItem> = emptyMap()

    /** Drop targets outside the board; the garbage can shows only while an item is dragged. */
    var garbage: View? = null
    var warehouse: View? = null

    private var onMerge: ((MergeChild, MergeChild, Int, Int) -> Unit)? = null
    private var onMove: ((Int, Int) -> Unit)? = null
    private var onRecycle: ((MergeChild) -> Unit)? = null
    private var onBagIn: ((MergeChild) -> Unit)? = null

    private var dragging: MergeChild? = null
    private var moved = false
    private var downX = 0f
    private var downY = 0f

    init {
        clipChildren = false
    }

    fun getChildList(): List<MergeChild> = children

    fun setOnMergeListener(listener: (MergeChild, MergeChild, Int, Int) -> Unit) {
        onMerge = listener
    }

    fun setOnMoveListener(listener: (Int, Int) -> Unit) {
        onMove = listener
    }

    fun setOnRecycleListener(listener: (MergeChild) -> Unit) {
        onRecycle = listener
    }

    fun setOnBagInListener(listener: (MergeChild) -> Unit) {
        onBagIn = listener
    }

    /** Shows the board: as many slots as items; slot i shows the item whose position is i (empty if none). */
    fun setItems(items: Array<GridItem>) {
        while (children.size < items.size) {
            MergeChild(context).let {
                children.add(it)
                addView(it)
            }
        }
        while (children.size > items.size) {
            removeView(children.removeAt(children.size - 1))
        }
        children.forEachIndexed { i, child ->
            child.item = items.firstOrNull { it.position == i } ?: GridItem(0, i)
            child.notifyDataChange()
        }
    }

    /** Shows the children's items again (e.g. after the shop changed). */
    fun refresh() = children.forEach { it.notifyDataChange() }

    private fun cellSize(width: Int) = ((width - space * (columns + 1)) / columns).coerceAtLeast(0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val size = cellSize(width)
        val rows = (children.size + columns - 1) / columns
        val spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        children.forEach { it.measure(spec, spec) }
        setMeasuredDimension(width, resolveSize(rows * (size + space) + space, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val size = cellSize(r - l)
        children.forEachIndexed { i, child ->
            val left = space + (i % columns) * (size + space)
            val top = space + (i / columns) * (size + space)
            child.layout(left, top, left + size, top + size)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = children.firstOrNull {
                    it.visibility == View.VISIBLE && it.item.validate() &&
                        event.x >= it.left && event.x < it.right && event.y >= it.top && event.y < it.bottom
                } ?: return false
                moved = false
                downX = event.x
                downY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val child = dragging ?: return false
                if (!moved && hypot(event.x - downX, event.y - downY) < touchSlop) return true
                if (!moved) {
                    moved = true
                    child.translationZ = space.toFloat()
                    garbage?.visibility = View.VISIBLE
                }
                child.translationX = event.x - downX
                child.translationY = event.y - downY
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val child = dragging ?: return false
                dragging = null
                if (moved && event.actionMasked == MotionEvent.ACTION_UP) drop(child, event) else back(child)
                garbage?.visibility = View.INVISIBLE
                return true
            }
        }
        return false
    }

    private fun back(child: MergeChild) {
        child.translationX = 0f
        child.translationY = 0f
        child.translationZ = 0f
    }

    private fun drop(child: MergeChild, event: MotionEvent) {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val x = location[0] + event.x.toInt()
        val y = location[1] + event.y.toInt()
        val target = findMaxCoverView(child, children) as MergeChild?
        back(child)
        val from = children.indexOf(child)
        when {
            isOver(garbage, x, y) -> onRecycle?.invoke(child)
            isOver(warehouse, x, y) -> onBagIn?.invoke(child)
            target == null -> Unit
            target.item.validate() && target.item.itemId == child.item.itemId && target.item.level < MAX_LEVEL -> {
                val to = children.indexOf(target)
                child.item = GridItem(0, from)
                child.notifyDataChange()
                onMerge?.invoke(target, child, from, to)
            }
            else -> {
                val to = children.indexOf(target)
                val moving = child.item
                child.item = target.item.also { it.position = from }
                target.item = moving.also { it.position = to }
                child.notifyDataChange()
                target.notifyDataChange()
                onMove?.invoke(from, to)
            }
        }
    }

    private fun isOver(view: View?, x: Int, y: Int): Boolean {
        if (view == null || !view.isShown) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return x >= location[0] && x < location[0] + view.width && y >= location[1] && y < location[1] + view.height
    }
}
