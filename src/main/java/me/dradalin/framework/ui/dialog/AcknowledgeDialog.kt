package me.dradalin.framework.ui.dialog

import android.content.Context

/**
 * A CommonDialog with a title and a message only, to acknowledge or confirm something.
 */
class AcknowledgeDialog(context: Context, title: String, message: String) :
    CommonDialog(context, title, message, null, null, null, 0)
