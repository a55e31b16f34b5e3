/* Replacement for the ezy toolkit's shadowed text view (not served by any registry), written from its callers in this app.
   A TextView; the app sets no shadow attributes in code, so its look is what the layout gives it (background, elevation). */
package ezy.ui.background

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ShadowedTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
