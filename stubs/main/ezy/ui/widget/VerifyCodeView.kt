/* Replacement for the ezy toolkit's verification-code input (not served by any registry), written from its callers in this app.
   An EditText for a 4-digit code (the app checks codes of length 4). */
package ezy.ui.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class VerifyCodeView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(4))
    }
}
