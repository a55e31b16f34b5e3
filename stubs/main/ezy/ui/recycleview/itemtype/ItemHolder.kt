/* Replacement for the ezy toolkit's recycler item holder (not served by any registry), written from its callers in this app. */
package ezy.ui.recycleview.itemtype

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
