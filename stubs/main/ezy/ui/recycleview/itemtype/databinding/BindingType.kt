/* Replacement for the ezy toolkit's data-binding item type (not served by any registry), written from its callers in this app. */
package ezy.ui.recycleview.itemtype.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ezy.ui.recycleview.itemtype.ItemType

class BindingType<T> private constructor(
    @LayoutRes private val layout: Int,
    private val brId: Int,
    private val binder: ((BindingHolder, T) -> Unit)?
) : ItemType<T, BindingHolder>() {

    override fun create(parent: ViewGroup) =
        BindingHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false), brId)

    override fun bind(holder: BindingHolder, item: T) {
        if (binder != null) {
            binder.invoke(holder, item)
        } else {
            holder.binding?.apply {
                setVariable(holder.brId, item)
                executePendingBindings()
            }
        }
    }

    companion object {
        /** Rows of [layout] whose binding gets the item as variable [brId]. */
        @JvmStatic
        fun <T> of(@LayoutRes layout: Int, brId: Int): BindingType<T> = BindingType(layout, brId, null)

        /** Rows of [layout] bound by [binder]. */
        @JvmStatic
        fun <T> of(@LayoutRes layout: Int, binder: (holder: BindingHolder, item: T) -> Unit): BindingType<T> =
            BindingType(layout, 0, binder)
    }
}
