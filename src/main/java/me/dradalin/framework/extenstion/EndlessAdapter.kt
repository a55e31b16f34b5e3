package me.dradalin.framework.extenstion

import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import me.dradalin.framework.data.DataPage

/**
 * Shows one page of a paged list: a refresh replaces the items, a later page is appended. An empty next cursor
 * means there is no more to load; a refresh that yields nothing leaves the list showing its empty state.
 */
fun <T> EndlessAdapter.setDataPage(page: DataPage<T>, isRefresh: Boolean) {
    if (isRefresh) setItems(page.items) else addItems(page.items)
    finishLoadMore(true, page.next.isNotEmpty())
}
