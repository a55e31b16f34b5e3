/* Replacement for the ezy toolkit's welcome pager (not served by any registry), written from its callers in this app.
   A ViewPager of guide pages whose welcome button is shown only on the last page. */
package ezy.ui.widget.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WelcomeViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var button: View? = null

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateButton()
        })
    }

    fun setWelcomeButton(view: View) {
        button = view
        updateButton()
    }

    /** Shows the guide from its first page. */
    fun start() {
        currentItem = 0
        updateButton()
    }

    private fun updateButton() {
        val count = adapter?.count ?: 0
        button?.visibility = if (count > 0 && currentItem == count - 1) View.VISIBLE else View.INVISIBLE
    }
}
