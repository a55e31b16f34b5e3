/* Replacement for the NewbieGuide library (not served by any registry), written from its callers in this app. */
package com.app.hubert.guide.model

import android.view.View
import androidx.annotation.LayoutRes
import com.app.hubert.guide.listener.OnHighlightDrewListener
import com.app.hubert.guide.listener.OnLayoutInflatedListener

/** One page of a guide: a layout shown over the screen and the views it highlights. */
class GuidePage private constructor() {
    internal var layoutRes = 0
    internal val highlights = ArrayList<Pair<View, HighlightOptions>>()
    internal var onLayoutInflatedListener: OnLayoutInflatedListener? = null

    fun setLayoutRes(@LayoutRes layoutRes: Int): GuidePage {
        this.layoutRes = layoutRes
        return this
    }

    fun addHighLightWithOptions(view: View, options: HighlightOptions): GuidePage {
        highlights.add(view to options)
        return this
    }

    fun setOnLayoutInflatedListener(listener: OnLayoutInflatedListener): GuidePage {
        onLayoutInflatedListener = listener
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance() = GuidePage()
    }
}

/** How a highlighted view is drawn: by its listener, on the overlay, in the view's bounds. */
class HighlightOptions private constructor(internal val onHighlightDrewListener: OnHighlightDrewListener?) {
    class Builder {
        private var listener: OnHighlightDrewListener? = null

        fun setOnHighlightDrewListener(listener: OnHighlightDrewListener): Builder {
            this.listener = listener
            return this
        }

        fun build() = HighlightOptions(listener)
    }
}
