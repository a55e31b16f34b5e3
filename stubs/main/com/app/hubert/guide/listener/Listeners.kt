/* Replacement for the NewbieGuide library (not served by any registry), written from its callers in this app. */
package com.app.hubert.guide.listener

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import com.app.hubert.guide.core.Controller

interface OnGuideChangedListener {
    /** The first page is on screen. */
    fun onShowed(controller: Controller?)

    /** The last page was tapped away; the overlay is gone. */
    fun onRemoved(controller: Controller?)
}

interface OnLayoutInflatedListener {
    /** view is the page's layout, inflated into the overlay. */
    fun onLayoutInflated(view: View, controller: Controller?)
}

interface OnHighlightDrewListener {
    /** Draws the highlight of a view whose bounds, in overlay coordinates, are rect. */
    fun onHighlightDrew(canvas: Canvas, rect: RectF)
}
