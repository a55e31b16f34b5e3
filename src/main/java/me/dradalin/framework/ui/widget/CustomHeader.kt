/*
 * A fixed-text pull-to-refresh header: a centred TextView that hands itself to the refresh layout
 * as its header view.
 */
package me.dradalin.framework.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshHeader
import ezy.handy.extension.dp

/**
 * The app's pull-to-refresh header: one line of text.
 */
class CustomHeader(context: Context) : TextView(context), RefreshHeader {
    init {
        text = "正在刷新..."
        gravity = Gravity.CENTER
        height = context.dp(48f)
    }

    /**
     * The TextView itself is the view the refresh layout places.
     */
    override fun getView(): View = this
}
