/* Replacement for the ezy toolkit's data-binding row holder (not served by any registry), written from its callers in this app. */
package ezy.ui.recycleview.itemtype.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ezy.ui.recycleview.itemtype.ItemHolder

/** Holds the binding of [view]; [brId] is the variable the item is set to (0 when the type binds it itself). */
class BindingHolder @JvmOverloads constructor(view: View, val brId: Int = 0) : ItemHolder(view) {
    val binding: ViewDataBinding? = DataBindingUtil.bind(view)
}
