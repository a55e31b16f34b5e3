/*
 * Swaps text appearances as a TabLayout selection moves. It finds the TextView in the tab's custom
 * view, or else in its default view.
 */
package me.dradalin.framework.util

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout

/**
 * Gives the text of a selected tab the selected text appearance and an unselected one the normal appearance.
 */
class TextAppearanceOnTabSelectedListener(@StyleRes private val normal: Int, @StyleRes private val selected: Int) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) = apply(tab, selected)

    override fun onTabUnselected(tab: TabLayout.Tab) = apply(tab, normal)

    /**
     * A reselected tab already has the selected appearance, so nothing changes.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun apply(tab: TabLayout.Tab, @StyleRes style: Int) {
        val view = tab.customView ?: tab.view
        // A view that is not a TextView is cast to ViewGroup, and only its direct children are
        // searched. The first TextView is used. With none, the tab is left as it is.
        val text = view as? TextView ?: (view as ViewGroup).let { group ->
            (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()
        }
        text?.let { TextViewCompat.setTextAppearance(it, style) }
    }
}
