/*
 * Places the second guide page's tip once its layout is inflated. It overwrites the shared
 * owner.location array with the buy container's screen position. The tip container's y is then set
 * 40dp above that container's top, and the tip text comes from an HTML string resource.
 */
package com.ixremex.rensheng.modules.game.ui

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import com.ixremex.rensheng.modules.game.R
import com.ixremex.rensheng.modules.game.widget.merge.MergeLayout
import ezy.handy.extension.dp

internal class NewGuidePage2Listener(private val owner: NewGuideRunnable) : OnLayoutInflatedListener {
    override fun onLayoutInflated(view: View, controller: Controller?) {
        owner.fragment.requireView().findViewById<FrameLayout>(R.id.fl_buy_container).getLocationOnScreen(owner.location)
        val tipView = view.findViewById<TextView>(R.id.tv)
        val group = view.findViewById<ViewGroup>(R.id.lyt_container)
        group.y = owner.location[1] - owner.fragment.requireView().findViewById<MergeLayout>(R.id.lyt_merge).context.dp(40f).toFloat()
        tipView.text = Html.fromHtml(owner.fragment.getString(R.string.tv_guide2))
    }
}
