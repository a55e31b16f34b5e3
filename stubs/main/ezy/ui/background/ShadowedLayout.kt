/* Replacement for the ezy toolkit's shadowed container (not served by any registry), written from its callers in this app.
   A FrameLayout; the app sets no shadow attributes in code, so its look is what the layout gives it (background, elevation). */
package ezy.ui.background

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowedLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
