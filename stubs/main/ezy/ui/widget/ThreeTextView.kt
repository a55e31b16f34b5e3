/* Replacement for the ezy toolkit's settings-row text view (not served by any registry), written from its callers in this app.
   A TextView: callers set its text (directly and through data binding) and a click route. */
package ezy.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ThreeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
