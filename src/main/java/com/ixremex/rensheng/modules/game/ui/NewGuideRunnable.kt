/*
 * Builds and shows the two-page newbie guide over the game fragment. Page one highlights the first
 * merge cell, and page two highlights the buy container. Each page hands its highlight drawing and
 * tip placement to listener classes that keep this runnable as owner. They read its fragment and
 * share its location array, which each page listener overwrites in turn. A guide-changed listener
 * reacts when the guide is removed.
 */
package com.ixremex.rensheng.modules.game.ui

import android.app.Activity
import android.widget.FrameLayout
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.widget.merge.MergeLayout

class NewGuideRunnable(val fragment: GameFragment, val location: IntArray) : Runnable {
    override fun run() {
        val options = HighlightOptions.Builder()
            .setOnHighlightDrewListener(NewGuideOptions1Listener(this))
            .build()
        val page = GuidePage.newInstance()
            .setLayoutRes(R.layout.layout_guide_1)
            .addHighLightWithOptions(fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).getChildList()[0], options)
            .setOnLayoutInflatedListener(NewGuidePage1Listener(this))


        val options2 = HighlightOptions.Builder()
            .setOnHighlightDrewListener(NewGuideOptions2Listener(this))
            .build()
        val page2 = GuidePage.newInstance()
            .setLayoutRes(R.layout.layout_guide_2)
            .addHighLightWithOptions(fragment.requireView().findViewById<FrameLayout>(R.id.fl_buy_container), options2)
            .setOnLayoutInflatedListener(NewGuidePage2Listener(this))

        // The cast throws if the fragment has no attached activity.
        NewbieGuide.with(fragment.activity as Activity)
            .setLabel("guide")//设置引导层标示区分多个引导层
            .alwaysShow(true)
            .addGuidePage(page)
            .addGuidePage(page2)
            .setOnGuideChangedListener(NewGuideChangedListener(this))
            .show()

    }
}
