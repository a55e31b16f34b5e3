/*
 * Binds one list item through data binding. The generic bind casts the holder to BindingHolder and
 * the data to a nullable Message, then sets it as the layout's item variable. A holder with no
 * binding is left unchanged.
 */
package com.ixremex.savingpot.modules.main.ui

import com.ixremex.savingpot.modules.main.BR
import com.ixremex.savingpot.modules.main.data.Message
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.databinding.BindingHolder

class MessageItemBinder : ItemHolderBinder<ItemHolder, Any?> {
    override fun bind(holder: ItemHolder, data: Any?) {
        bind(holder as BindingHolder, data)
    }

    fun bind(holder: BindingHolder, data: Any?) {
        val message = data as Message?
        holder.binding?.apply {
            setVariable(BR.item, message)
        }
    }
}
