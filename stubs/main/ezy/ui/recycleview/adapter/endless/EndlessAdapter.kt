/* Replacement for the ezy toolkit's endless recycler adapter (not served by any registry), written from its callers in this app.
   Shows [items] with one item type, followed (once a presenter is set) by a footer row drawn by the presenter for the
   current status. When the footer comes into view while idle and the list is not empty, the status turns to loading and
   the load-more listener is called; the page loader then reports back with finishLoadMore. */
package ezy.ui.recycleview.adapter.endless

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ezy.ui.recycleview.itemtype.ItemType

class EndlessAdapter(type: ItemType<*, *>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val STATUS_IDLE = 0
        const val STATUS_LOADING = 1
        const val STATUS_NO_MORE = 2
        const val STATUS_EMPTY = 3
        const val STATUS_FAILED = 4

        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }

    @Suppress("UNCHECKED_CAST")
    private val type = type as ItemType<Any?, RecyclerView.ViewHolder>
    private var listener: LoadMoreListener? = null

    val items: MutableList<Any?> = ArrayList()

    /** Starts as loading: the first page is on its way. */
    private var status = STATUS_LOADING

    var loadMorePresenter: LoadMorePresenter? = null
        @JvmName("assignLoadMorePresenter") set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setLoadMorePresenter(presenter: LoadMorePresenter) {
        loadMorePresenter = presenter
    }

    fun seLoadMoreListener(listener: LoadMoreListener) {
        this.listener = listener
    }

    /** Replaces the items (a refreshed first page). */
    fun setItems(list: List<*>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Appends a further page. */
    fun addItems(list: List<*>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Ends a load: failed, empty (no items at all), no more, or idle (more can load). */
    fun finishLoadMore(success: Boolean, hasMore: Boolean = true) {
        setStatus(when {
            !success -> STATUS_FAILED
            items.isEmpty() -> STATUS_EMPTY
            !hasMore -> STATUS_NO_MORE
            else -> STATUS_IDLE
        })
    }

    /** Loads the next page now (e.g. a retry after a failure). */
    fun startLoadMore() {
        setStatus(STATUS_LOADING)
        listener?.onLoadMore()
    }

    private fun setStatus(value: Int) {
        status = value
        if (loadMorePresenter != null) notifyItemChanged(items.size)
    }

    override fun getItemCount() = items.size + if (loadMorePresenter != null) 1 else 0

    override fun getItemViewType(position: Int) = if (position < items.size) TYPE_ITEM else TYPE_FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) return type.create(parent)
        val frame = FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(frame) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < items.size) {
            type.bind(holder, items[position])
            return
        }
        val frame = holder.itemView as FrameLayout
        val startLoading = status == STATUS_IDLE && items.isNotEmpty() && listener != null
        if (startLoading) status = STATUS_LOADING
        showFooter(frame)
        if (startLoading) frame.post { listener?.onLoadMore() }
    }

    private fun showFooter(frame: FrameLayout) {
        val presenter = loadMorePresenter ?: return
        val old: View? = if (frame.childCount > 0) frame.getChildAt(0) else null
        val view = presenter.convert(frame, old, status)
        if (view !== old) {
            frame.removeAllViews()
            (view.parent as? ViewGroup)?.removeView(view)
            frame.addView(view)
        }
    }
}
