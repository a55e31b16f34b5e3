/*
 * setItem stores the row's item, sets bit 0x1 and asks for a rebind, and setVariable routes
 * BR.item to it while refusing other ids. The framework later runs executeBindings, which takes
 * and clears the flags under the lock, reads the four strings and writes them through
 * TextViewBindingAdapter. The constructor's invalidateAll sets bit 0x2, so a first pass runs even
 * before an item is given.
 */
package com.ixremex.savingpot.modules.company.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.company.BR;

/**
 * Binds one IncomeLogsItem to a row of four text views: date, direct profit, spread profit and
 * profit.
 */
public class ItemIncomeLogsBindingImpl extends ItemIncomeLogsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings needs no lookup
        // tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemIncomeLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root LinearLayout at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemIncomeLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, so edits inside an item are not seen; only a
        // new setItem triggers a pass.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, and the value is ignored.
        if (BR.item == variableId) {
            // The cast throws ClassCastException for a value of another type; null passes through.
            setItem((com.ixremex.savingpot.modules.company.data.IncomeLogsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixremex.savingpot.modules.company.data.IncomeLogsItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules the pass rather than running it. Several setItem calls before
        // that pass therefore collapse into one pass, which reads the last item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setItem made during this pass set a fresh bit and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        com.ixremex.savingpot.modules.company.data.IncomeLogsItem item = mItem;
        java.lang.String itemProfit = null;
        java.lang.String itemDirectProfit = null;
        java.lang.String itemSpreadProfit = null;

        // 0x3 covers the item bit and the whole-layout bit. Right after construction the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so this block runs even though no item was set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, which clears the texts.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.profit
                    itemProfit = item.getProfit();
                    // read item.directProfit
                    itemDirectProfit = item.getDirectProfit();
                    // read item.spreadProfit
                    itemSpreadProfit = item.getSpreadProfit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDirectProfit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSpreadProfit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemProfit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
