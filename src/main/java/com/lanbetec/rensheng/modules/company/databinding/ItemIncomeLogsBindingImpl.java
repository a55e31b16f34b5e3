/*
 * Fills one row of an income log list from an IncomeLogsItem, writing its date, direct profit,
 * spread profit, rate and profit strings into five TextViews under a LinearLayout root. The
 * constructor takes the six views from the inflated layout, then calls invalidateAll so the first
 * pass writes every text. setItem and invalidateAll only set bits in mDirtyFlags under a lock and
 * ask for a rebind. executeBindings later takes and clears those bits and copies the item's
 * getters into the views.
 */
package com.lanbetec.rensheng.modules.company.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.company.BindingIds;

public class ItemIncomeLogsBindingImpl extends ItemIncomeLogsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null, so mapBindings gets no included layouts and no id-only views to
        // collect.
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
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemIncomeLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 6 slots: the root and the five text views. The private constructor
        // casts them by index 0 to 5, so a layout whose views are of other types fails there with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIncomeLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can return false.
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then marks everything
        // dirty, so the first pass runs even if setItem is never called, and it leaves all five
        // texts null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the refresh-all bit, replacing the all-ones starting value.
                // executeBindings tests mask 0x3 (0x1 item | 0x2), so this bit alone forces a full
                // write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1 from setItem or 0x2 from invalidateAll, means a change has
            // not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (BindingIds.item == variableId) {
            setItem((com.lanbetec.rensheng.modules.company.data.IncomeLogsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanbetec.rensheng.modules.company.data.IncomeLogsItem Item) {
        this.mIncomeLogsItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending refresh-all bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setItem that arrives after this point
        // sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRate = null;
        java.lang.String itemDate = null;
        com.lanbetec.rensheng.modules.company.data.IncomeLogsItem item = mIncomeLogsItem;
        java.lang.String itemProfit = null;
        java.lang.String itemDirectProfit = null;
        java.lang.String itemSpreadProfit = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all five strings stay null, and each TextView is given null
                // text.
                if (item != null) {
                    // read item.rate
                    itemRate = item.getRate();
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

            // Views 1 to 5 get date, direct profit, spread profit, rate and profit, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDirectProfit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSpreadProfit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemProfit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
