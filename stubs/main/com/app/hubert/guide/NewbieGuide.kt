/* Replacement for the NewbieGuide library (not served by any registry), written from its callers in this app.
   show() puts the pages one at a time over the activity: a full-screen overlay on the decor view, dimmed, with each
   highlighted view's bounds handed to its OnHighlightDrewListener, and the page layout inflated on top; a tap
   anywhere goes to the next page, and after the last one the overlay is removed. The label and alwaysShow are
   accepted but not kept: the guide shows on every show() (the only caller asks for that with alwaysShow(true)). */
package com.app.hubert.guide

import android.app.Activity
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage

object NewbieGuide {
    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    class Builder internal constructor(private val activity: Activity) {
        private val pages = ArrayList<GuidePage>()
        private var listener: OnGuideChangedListener? = null

        fun setLabel(label: String) = this

        fun alwaysShow(always: Boolean) = this

        fun addGuidePage(page: GuidePage): Builder {
            pages.add(page)
            return this
        }

        fun setOnGuideChangedListener(listener: OnGuideChangedListener): Builder {
            this.listener = listener
            return this
        }

        fun show(): Controller = Controller(activity, pages, listener).also { it.show() }
    }
}
