/* Replacement for the ezy toolkit's background text view (not served by any registry), written from its callers in this app.
   A TextView; its background is what the layout gives it. */
package ezy.ui.background

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BackgroundTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
