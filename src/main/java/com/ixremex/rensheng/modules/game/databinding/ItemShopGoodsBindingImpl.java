/*
 * Builds the binding for a shop goods cell. The public constructor collects seven views from the
 * inflated tree: the root FrameLayout plus six tagged children. The private constructor passes
 * them to the base in the base's parameter order, attaches the binding to the root and marks it
 * dirty. After that, setVariable and setItem only store the ShopItem, and executeBindings only
 * takes and clears the dirty flags under the object lock.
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

/**
 * No expression reads item, so setItem only stores it and executeBindings applies nothing; the shop sets the
 * views itself.
 */
public class ItemShopGoodsBindingImpl extends ItemShopGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the put order (iv_goods 1 through ll_lock 6); slot 0 is the root.
        sViewsWithIds.put(R.id.iv_goods, 1);
        sViewsWithIds.put(R.id.tv_level, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.ll_price, 4);
        sViewsWithIds.put(R.id.tv_gold, 5);
        sViewsWithIds.put(R.id.ll_lock, 6);
    }

    public ItemShopGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShopGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base's parameter order, not the slot order. For example, llLock
        // comes second but reads slot 6, because ll_lock was put with 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root's layout tag has served its purpose once mapping is done; setRootTag then
        // stores this binding on the root.
        this.lytContainer.setTag(null);
        setRootTag(root);
        // Starts the dirty flags at 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 ("null") in the flag map.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Null passes; any other type throws ClassCastException.
            setItem((com.ixremex.rensheng.modules.game.data.ShopItem) variable);
        }
        else {
            variableSet = false;
        }
            // False for any id but BR.item.
            return variableSet;
    }

    public void setItem(@Nullable com.ixremex.rensheng.modules.game.data.ShopItem Item) {
        // Sets no dirty bit and requests no rebind, so nothing is redrawn when the item changes.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so this is never asked to react to a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and reset happen under the lock that invalidateAll also takes, so a mark
            // made at the same time is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
