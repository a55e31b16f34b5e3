/* Replacement for the ezy toolkit's action sheet (not served by any registry), written from its callers in this app.
   A full-width list of [items] at the bottom of the screen; a tap reports the row to the listener and closes the sheet. */
package ezy.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

class ActionSheetDialog(context: Context, items: Array<String>) : CustomDialog(context) {

    private val list = ListView(context)
    private var listener: AdapterView.OnItemClickListener? = null

    init {
        list.setBackgroundColor(Color.WHITE)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        list.setOnItemClickListener { parent, view, position, id ->
            listener?.onItemClick(parent, view, position, id)
            dismiss()
        }
        setView(list)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        vRoot.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        this.listener = listener
    }
}
