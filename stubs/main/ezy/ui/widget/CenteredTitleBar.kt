/* Replacement for the ezy toolkit's title bar (not served by any registry), written from its callers in this app.
   A Toolbar whose title is shown in a TextView centred over the whole bar instead of beside the navigation button. */
package ezy.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

class CenteredTitleBar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    /** Found by tag rather than held in a field: the Toolbar constructor sets the XML title before fields exist. */
    private fun titleView(): TextView = findViewWithTag(TITLE_TAG) ?: TextView(context).also {
        it.tag = TITLE_TAG
        it.setSingleLine()
        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        it.setTextColor(0xFF333333.toInt())
        it.typeface = Typeface.DEFAULT_BOLD
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun setTitle(title: CharSequence?) {
        titleView().text = title
    }

    override fun getTitle(): CharSequence? = titleView().text

    override fun setTitleTextColor(color: Int) {
        titleView().setTextColor(color)
    }

    private companion object {
        const val TITLE_TAG = "ezy:centered-title"
    }
}
