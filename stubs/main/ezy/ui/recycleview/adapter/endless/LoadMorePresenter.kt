/* Replacement for the ezy toolkit's load-more footer presenter (not served by any registry), written from its callers in this app. */
package ezy.ui.recycleview.adapter.endless

import android.view.View
import android.widget.FrameLayout

/** Gives the footer view for [status] (one of the EndlessAdapter.STATUS_* values), reusing [convertView] when it can. */
interface LoadMorePresenter {
    fun convert(parent: FrameLayout, convertView: View?, status: Int): View
}
