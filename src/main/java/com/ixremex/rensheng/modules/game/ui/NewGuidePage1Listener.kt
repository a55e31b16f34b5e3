/*
 * Places the first guide page's tip once its layout is inflated. It writes the gold bar's screen
 * position into the shared owner.location array. The tip container's y is then set 50dp below that
 * bar's top, and the tip text comes from an HTML string resource.
 */
package com.ixremex.rensheng.modules.game.ui

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.widget.merge.MergeLayout
import ezy.handy.extension.dp

internal class NewGuidePage1Listener(private val owner: NewGuideRunnable) : OnLayoutInflatedListener {
    override fun onLayoutInflated(view: View, controller: Controller?) {
        owner.fragment.requireView().findViewById<LinearLayout>(R.id.ll_gold).getLocationOnScreen(owner.location)
        val tipView = view.findViewById<TextView>(R.id.tv)
        val group = view.findViewById<ViewGroup>(R.id.lyt_container)
        group.y = owner.location[1] + owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).context.dp(50f).toFloat()
        tipView.text = Html.fromHtml(owner.fragment.getString(R.string.tv_guide1))
    }
}
