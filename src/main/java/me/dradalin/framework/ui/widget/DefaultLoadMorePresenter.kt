/*
 * Supplies the footer view that an EndlessAdapter shows for each load-more status. When it can, it
 * reuses the passed-in DefaultLoadMoreView. The loading, no-more and failed states toggle that
 * view's text and progress bar. The empty state instead returns a separate placeholder, built once
 * and cached in empty. type picks the placeholder's text and image, and emptyCenter picks its
 * height.
 */
package me.dradalin.framework.ui.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ezy.handy.extension.dp
import ezy.ui.extension.setCompoundDrawable
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMorePresenter
import me.dradalin.framework.R

class DefaultLoadMorePresenter(private val adapter: EndlessAdapter, private val type: Int = 1, private val emptyCenter: Boolean = true) : LoadMorePresenter {

    /**
     * Holds the footer from the latest convert call. It is replaced on every call, even in the
     * empty state, which returns empty instead.
     */
    var view: DefaultLoadMoreView? = null
    var empty: View? = null

    // Status: 2 = no more data, 3 = empty, 4 = failed, anything else = loading
    override fun convert(parent: FrameLayout, convertView: View?, status: Int): View {
        // A recycled empty placeholder is a plain FrameLayout, so it fails this check and a fresh
        // DefaultLoadMoreView is built.
        view = if (convertView is DefaultLoadMoreView) convertView else DefaultLoadMoreView(parent.context)
        view?.apply {
            when (status) {
                EndlessAdapter.STATUS_NO_MORE -> {
                    vText.setCompoundDrawable(1, 0)
                    vText.text = "没有更多数据了"
                    vText.setOnClickListener(null)
                    vText.isVisible = true
                    vLoading.isVisible = false
                }
                EndlessAdapter.STATUS_FAILED -> {
                    vText.setCompoundDrawable(1, 0)
                    vText.text = "似乎出了点问题，点击重新加载"
                    // Tapping the failure message asks the adapter to start loading again.
                    vText.setOnClickListener { adapter.startLoadMore() }
                    vText.isInvisible = false
                    vLoading.isVisible = false
                }
                EndlessAdapter.STATUS_EMPTY -> {

                    // Built only on the first empty status; later calls reuse the same layout and
                    // only reset its height.
                    if (empty == null) {
                        // Create one
                        val context = view!!.context
                        val layout = FrameLayout(context).apply {
                            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                        }
                        val textView = TextView(context).apply {
                            gravity = Gravity.CENTER
                            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
                        }
                        when (type) {
                            // type 2 selects the message placeholder, and any other value,
                            // including the default 1, selects the generic one.
                            2 -> {
                                textView.text = "暂无消息～"
                                textView.setCompoundDrawable(1, R.mipmap.img_message_empty)
                            }
                            else -> {
                                textView.text = "暂无数据"
                                textView.setCompoundDrawable(1, R.mipmap.img_loading_empty)
                            }
                        }
                        layout.addView(textView)
                        empty = layout
                    }

                    // With emptyCenter the placeholder gets a fixed dp(400f) height, so its
                    // centered text sits mid-area; otherwise it only wraps the text and image.
                    val height = if (emptyCenter) dp(400f) else WRAP_CONTENT
                    empty?.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, height)
                    return empty!!
                }
                else -> {
                    vText.setCompoundDrawable(1, 0)
                    vText.isVisible = false
                    vLoading.isVisible = true
                }
            }
        }
        return view!!
    }
}
