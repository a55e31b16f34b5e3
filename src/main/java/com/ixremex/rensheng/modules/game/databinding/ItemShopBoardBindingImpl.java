/*
 * Builds a binding for a layout whose root FrameLayout, lytContainer, holds one image with the id
 * iv_goods. The public constructor finds those two views in the inflated tree and passes them to
 * the private one. The private constructor hands them to the base class, attaches the binding to
 * the root and marks it dirty so that a rebind is scheduled. The dirty-flag word is read and
 * written only under the object's lock.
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
 * No expression reads item, so setItem only stores it and executeBindings applies nothing.
 */
public class ItemShopBoardBindingImpl extends ItemShopBoardBinding {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is reserved for the root,
     * so iv_goods goes in slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_goods, 1);
    }

    public ItemShopBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: [0] is the root and [1] is iv_goods.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemShopBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the binding watches no observable objects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the root's layout tag once it has been used to find the root; setRootTag then
        // stores this binding on the root view.
        this.lytContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 ("null" in the flag map below), so the scheduled rebind has one
                // dirty bit to clear.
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
        if (BR.item == variableId) {
            // A null value passes; any non-String value throws ClassCastException here.
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.item, so the caller can tell the variable is
            // not part of this layout.
            return variableSet;
    }

    public void setItem(@Nullable java.lang.String Item) {
        // Sets no dirty bit and requests no rebind.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the same lock that invalidateAll uses, so an
        // invalidation that runs at the same time is not lost between the read and the reset.
        synchronized(this) {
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
