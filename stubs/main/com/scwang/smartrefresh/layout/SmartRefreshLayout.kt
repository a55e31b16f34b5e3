/* Replacement for SmartRefreshLayout (the old com.scwang.smartrefresh package is not served by any registry), written
   from its callers in this app. A FrameLayout around one content view: pulling the content down from its top by more
   than 60dp starts a refresh (the header, made by the default creator, shows above the content, which moves down by
   the header's height, and the listener is called); finishRefresh puts the content back and hides the header. */
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout {

    companion object {
        private var headerCreator: DefaultRefreshHeaderCreator? = null

        /** The header every SmartRefreshLayout gets when it is attached to a window. */
        @JvmStatic
        fun setDefaultRefreshHeaderCreator(creator: DefaultRefreshHeaderCreator) {
            headerCreator = creator
        }
    }

    private var header: RefreshHeader? = null
    private var listener: OnRefreshListener? = null
    private var refreshing = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val triggerDistance = 60 * resources.displayMetrics.density
    private var downY = 0f
    private var pulling = false

    private val content: View?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== header?.getView() }

    fun setOnRefreshListener(listener: OnRefreshListener): RefreshLayout {
        this.listener = listener
        return this
    }

    override fun finishRefresh(): RefreshLayout = finishRefresh(true)

    override fun finishRefresh(success: Boolean): RefreshLayout {
        refreshing = false
        content?.translationY = 0f
        header?.getView()?.visibility = INVISIBLE
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (header == null) {
            header = headerCreator?.createRefreshHeader(context, this)?.also {
                it.getView().visibility = INVISIBLE
                addView(it.getView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
            }
        }
    }

    private fun canPull() = !refreshing && content?.canScrollVertically(-1) == false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> if (canPull() && ev.y - downY > touchSlop) pulling = true
        }
        return pulling
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val distance = event.y - downY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                return !refreshing
            }
            MotionEvent.ACTION_MOVE -> {
                if (!pulling && canPull() && distance > touchSlop) pulling = true
                if (pulling) content?.translationY = distance.coerceAtLeast(0f) / 2
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pulling && event.actionMasked == MotionEvent.ACTION_UP && distance / 2 >= triggerDistance) startRefresh()
                else if (!refreshing) content?.translationY = 0f
                pulling = false
            }
        }
        return true
    }

    private fun startRefresh() {
        refreshing = true
        val headerView = header?.getView()
        headerView?.visibility = VISIBLE
        content?.translationY = (headerView?.height ?: 0).toFloat()
        listener?.onRefresh(this)
    }
}
