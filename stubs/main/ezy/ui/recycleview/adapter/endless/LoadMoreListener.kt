/* Replacement for the ezy toolkit's load-more callback (not served by any registry), written from its callers in this app. */
package ezy.ui.recycleview.adapter.endless

fun interface LoadMoreListener {
    fun onLoadMore()
}
