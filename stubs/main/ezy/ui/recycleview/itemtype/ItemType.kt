/* Replacement for the ezy toolkit's item type (not served by any registry), written from its callers in this app.
   An item type creates the row holder for one layout and binds an item to it. */
package ezy.ui.recycleview.itemtype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.recycleview.itemtype.databinding.BindingType
import java.lang.reflect.ParameterizedType

abstract class ItemType<T, H : RecyclerView.ViewHolder> {

    abstract fun create(parent: ViewGroup): H

    abstract fun bind(holder: H, item: T)

    companion object {

        /** Rows of [layout] held by a [holderClass] built from its (View) constructor, bound by [binder]. */
        @JvmStatic
        fun <T, H : RecyclerView.ViewHolder> of(holderClass: Class<H>, @LayoutRes layout: Int, itemClass: Class<T>,
                                                id: Long, binder: ItemHolderBinder<*, *>): ItemType<T, H> =
            BinderType(holderClass, layout, binder)

        /** Data-bound rows of [layout]: the item is set as variable [brId]. */
        @JvmStatic
        fun <T> of(@LayoutRes layout: Int, brId: Int): ItemType<T, BindingHolder> = BindingType.of(layout, brId)
    }
}

private class BinderType<T, H : RecyclerView.ViewHolder>(
    private val holderClass: Class<H>,
    private val layout: Int,
    private val binder: ItemHolderBinder<*, *>
) : ItemType<T, H>() {

    private val holderFirst = binder.javaClass.genericInterfaces
        .filterIsInstance<ParameterizedType>()
        .firstOrNull { it.rawType == ItemHolderBinder::class.java }
        ?.actualTypeArguments?.get(0)
        ?.let { first -> ((first as? ParameterizedType)?.rawType ?: first) as? Class<*> }
        ?.let { RecyclerView.ViewHolder::class.java.isAssignableFrom(it) }
        ?: true

    override fun create(parent: ViewGroup): H {
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return holderClass.getConstructor(View::class.java).newInstance(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: H, item: T) {
        if (holderFirst) (binder as ItemHolderBinder<H, T>).bind(holder, item)
        else (binder as ItemHolderBinder<T, H>).bind(holder, item)
    }
}
