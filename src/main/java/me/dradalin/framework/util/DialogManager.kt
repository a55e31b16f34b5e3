package me.dradalin.framework.util

import android.app.Dialog

/**
 * A queue of dialogs shown one after another: show() shows the first queued dialog unless one of the queue is
 * showing, and each queued dialog, when dismissed, shows the next. A queued dialog's dismiss listener is the queue's.
 */
class DialogManager private constructor() {
    private val queue = ArrayList<Dialog>()
    private var current: Dialog? = null

    fun add(dialog: Dialog) {
        queue.add(dialog)
    }

    fun show() {
        if (current?.isShowing == true) return
        current = null
        val next = queue.firstOrNull() ?: return
        queue.removeAt(0)
        current = next
        next.setOnDismissListener {
            current = null
            show()
        }
        next.show()
    }

    /** Forgets the queued dialogs (their screen is gone). */
    fun clear() {
        queue.clear()
        current = null
    }

    companion object {
        private val instance = DialogManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
