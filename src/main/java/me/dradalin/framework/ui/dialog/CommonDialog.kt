package me.dradalin.framework.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import ezy.ui.dialog.CustomDialog
import me.dradalin.framework.R

/**
 * A centred dialog: an icon (0 for none), a title, and the texts that are not null (a message, a value such as
 * "+100", a tip, an extra line), over one action button; closable() adds a close button. The action button
 * dismisses the dialog, then runs the action.
 */
open class CommonDialog(
    context: Context,
    title: String,
    message: String?,
    value: String?,
    tips: String?,
    extra: String?,
    @DrawableRes icon: Int
) : CustomDialog(context) {

    init {
        setDimAmount(0.7f)
        setView(R.layout.dialog_common)
        vRoot.findViewById<ImageView>(R.id.iv_icon).apply {
            if (icon == 0) visibility = View.GONE else setImageResource(icon)
        }
        vRoot.findViewById<TextView>(R.id.tv_title).text = title
        text(R.id.tv_message, message)
        text(R.id.tv_value, value)
        text(R.id.tv_tips, tips)
        text(R.id.tv_extra, extra)
        vRoot.findViewById<View>(R.id.btn_close).setOnClickListener { dismiss() }
    }

    private fun text(id: Int, text: String?) {
        vRoot.findViewById<TextView>(id).apply {
            if (text == null) visibility = View.GONE else this.text = text
        }
    }

    fun closable(): CommonDialog {
        vRoot.findViewById<View>(R.id.btn_close).visibility = View.VISIBLE
        return this
    }

    /** Sets the action button without showing the dialog (for a dialog that is shown later, e.g. queued). */
    fun withAction(text: String, @DrawableRes icon: Int = 0, action: () -> Unit = NoAction): CommonDialog {
        vRoot.findViewById<TextView>(R.id.btn_action).apply {
            this.text = text
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            setOnClickListener {
                dismiss()
                action()
            }
        }
        return this
    }

    fun showWithAction(text: String, @DrawableRes icon: Int = 0, action: () -> Unit = NoAction) {
        withAction(text, icon, action)
        show()
    }
}

// No-op default action
private object NoAction : () -> Unit {
    /**
     * Does nothing; one shared instance serves every caller needing an empty action.
     */
    override fun invoke() {}
}
