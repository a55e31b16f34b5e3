/* Replacement for the androidx data-binding adapters library (not served by any registry), written from the
   checked-in binding classes of this app. */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /**
     * Sets the text unless the view already shows it, so a rebind does not move the cursor or restart layout.
     * Null counts as empty; styled text is set again unless it is equal to the current text.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text instanceof Spanned) {
            if (text.equals(old)) return;
        } else {
            String now = text == null ? "" : text.toString();
            if (now.contentEquals(old == null ? "" : old)) return;
        }
        view.setText(text);
    }
}
