/* Replacement for the ezy toolkit's "handy" utilities (not served by any registry), written from its callers in this app. */
package ezy.handy.utility

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftInput {

    /** Focuses [view] and opens the soft keyboard for it. */
    fun show(view: View) {
        view.requestFocus()
        imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the soft keyboard of [view]'s window. */
    fun hide(view: View) {
        imm(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun imm(view: View) = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
