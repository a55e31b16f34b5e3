/* Replacement for SmartRefreshLayout's API (the old com.scwang.smartrefresh package is not served by any registry),
   written from its callers in this app. */
package com.scwang.smartrefresh.layout.listener

import com.scwang.smartrefresh.layout.api.RefreshLayout

fun interface OnRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)
}
