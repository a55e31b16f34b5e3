/* Replacement for the ezy toolkit's item binder (not served by any registry), written from its callers in this app.
   The app's binders name the two type arguments in either order (<holder, item> in IncomeLogsActivity,
   <item, holder> in WarehouseActivity), each overriding bind(holder, item); so both orders are declared here with
   empty bodies, and ItemType calls the one matching the order the binder declares. */
package ezy.ui.recycleview.itemtype

interface ItemHolderBinder<A, B> {

    /** For binders declared as ItemHolderBinder<Holder, Item>. */
    fun bind(holder: A, item: B) {}

    /** For binders declared as ItemHolderBinder<Item, Holder>. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("bindItemFirst")
    fun bind(holder: B, item: A) {}
}
