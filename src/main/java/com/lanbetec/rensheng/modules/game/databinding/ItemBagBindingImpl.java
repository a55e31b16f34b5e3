/*
 * Concrete binding for a bag row: it maps the row's views into five slots, accepts the row's item
 * under the variable id BR.item, and keeps the usual dirty-flag handshake with the rebind
 * machinery. Slot 0 is the root container, and slots 1 to 4 come from the id table.
 */
package com.lanbetec.rensheng.modules.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbetec.rensheng.modules.game.BR;
import com.lanbetec.rensheng.modules.game.R;

public class ItemBagBindingImpl extends ItemBagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 4. Through the order of the super call below, tv_level lands in
        // stvLevel and tv_count lands in tvCount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_goods, 1);
        sViewsWithIds.put(R.id.tv_level, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
    }

    public ItemBagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (ezy.ui.background.ShadowedLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (ezy.ui.background.ShadowedTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root container is found through its tag, so that tag is cleared once it has been
        // stored.
        this.slContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit this class sets. It marks a pending pass, but
                // executeBindings does no view work for it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout's variable is called item, so BR.item is routed to setBagItem, and any other
        // id returns false.
        if (BR.item == variableId) {
            setBagItem((com.lanbetec.rensheng.modules.game.data.BagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBagItem(@Nullable com.lanbetec.rensheng.modules.game.data.BagItem BagItem) {
        this.mBagItem = BagItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock and does nothing else, so hasPendingBindings
        // turns false after a pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first full binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
