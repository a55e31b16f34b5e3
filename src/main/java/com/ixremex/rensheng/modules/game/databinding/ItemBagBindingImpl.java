/*
 * Concrete binding for item_bag. mapBindings fills five slots: slot 0 is the ShadowedLayout root
 * and slots 1 to 4 are the id-mapped views, all passed to the parent by the private constructor. A
 * BagItem arrives through setItem, either directly or through setVariable with BR.item, and is
 * only stored in mItem. A rebind clears the dirty flags and updates no view.
 */
package com.ixremex.rensheng.modules.game.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.rensheng.modules.game.BR;
import com.ixremex.rensheng.modules.game.R;

public class ItemBagBindingImpl extends ItemBagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor; for example R.id.tv_count maps to
        // 4, which becomes the parent's tvCount.
        sViewsWithIds.put(R.id.iv_goods, 1);
        sViewsWithIds.put(R.id.tv_level, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
    }

    public ItemBagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5: root slot 0 plus four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (ezy.ui.background.ShadowedLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (ezy.ui.background.ShadowedTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root's tag is cleared after mapBindings has used it to find slot 0; setRootTag then
        // links the view to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 and not 0x1, because the flag mapping below assigns bit 0x1 to
                // item.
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BR.item == variableId) {
            setItem((com.ixremex.rensheng.modules.game.data.BagItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

        /**
         * Stores the item in mItem without setting a dirty flag or requesting a rebind.
         */
        public void setItem(@Nullable com.ixremex.rensheng.modules.game.data.BagItem Item) {
            this.mItem = Item;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so an invalidation during a rebind
            // remains set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
