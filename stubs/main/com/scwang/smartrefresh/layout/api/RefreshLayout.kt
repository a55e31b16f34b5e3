/* Replacement for SmartRefreshLayout's API (the old com.scwang.smartrefresh package is not served by any registry),
   written from its callers in this app. */
package com.scwang.smartrefresh.layout.api

import android.content.Context
import android.view.View

/** What a refresh listener gets: the layout, to end the refresh. */
interface RefreshLayout {
    fun finishRefresh(): RefreshLayout
    fun finishRefresh(success: Boolean): RefreshLayout
}

/** A header view shown above the content while refreshing. */
interface RefreshHeader {
    fun getView(): View
}

fun interface DefaultRefreshHeaderCreator {
    fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader
}
