/* Replacement for the ezy toolkit's badge manager (not served by any registry), written from its callers in this app.
   The app only registers views (MainActivity's tabs) and never sets a count, so no badge is ever drawn. */
package ezy.ui.badge

import android.view.View
import java.lang.ref.WeakReference

object BadgeManager {
    private val views = HashMap<String, MutableList<WeakReference<View>>>()

    /** Registers [view] as showing the badge named [name]. */
    fun observe(name: String, view: View) {
        views.getOrPut(name) { ArrayList() }.add(WeakReference(view))
    }
}
