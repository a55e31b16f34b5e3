/* Replacement for the ezy toolkit's single-type recycler adapter (not served by any registry), written from its callers in this app.
   Shows [items] with one item type; callers change [items] and call the notify methods themselves. */
package ezy.ui.recycleview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ezy.ui.recycleview.itemtype.ItemType

open class SingleTypeAdapter<T, H : RecyclerView.ViewHolder>(private val type: ItemType<T, H>) : RecyclerView.Adapter<H>() {

    val items: MutableList<T> = ArrayList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H = type.create(parent)

    override fun onBindViewHolder(holder: H, position: Int) = type.bind(holder, items[position])
}
