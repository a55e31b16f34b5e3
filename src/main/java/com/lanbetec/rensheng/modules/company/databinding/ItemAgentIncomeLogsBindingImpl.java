/*
 * Binds one IncomeLogsItem onto a list row made of a ShadowedLayout root and three TextViews.
 * setIncomeLogsItem stores the item and raises a dirty bit, then asks for a rebind.
 * executeBindings later takes and clears the bits, reads date and profit once, and writes them,
 * with the profit string going to two views. Every view is found through its binding tag, none
 * through an id map.
 */
package com.lanbetec.rensheng.modules.company.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbetec.rensheng.modules.company.BindingIds;
import com.lanbetec.rensheng.modules.company.data.IncomeLogsItem;

import ezy.ui.background.ShadowedLayout;

import me.dradalin.framework.ui.databinding.adapters.TextViewAdapters;

public class ItemAgentIncomeLogsBindingImpl extends ItemAgentIncomeLogsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id-only views, so every slot in the array comes from a binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: incomeLogsItem changed, 0x2: full rebind requested by invalidateAll()
    private long mDirtyFlags = -1L;

    @NonNull
    private final ShadowedLayout mboundView0;

    @NonNull
    private final TextView dateText;

    @NonNull
    private final TextView profitSummaryText;

    @NonNull
    private final TextView profitText;

    public ItemAgentIncomeLogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0–3; slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAgentIncomeLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.mboundView0 = (ShadowedLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profitSummaryText = (TextView) bindings[3];
        this.profitSummaryText.setTag(null);
        this.profitText = (TextView) bindings[1];
        this.profitText.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass writes all three texts even without an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BindingIds.variable == variableId) {
            setIncomeLogsItem((IncomeLogsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Not declared in the abstract base, so code that holds only the base type must go through
     * setVariable.
     */
    public void setIncomeLogsItem(@Nullable IncomeLogsItem IncomeLogsItem) {
        this.mIncomeLogsItem = IncomeLogsItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.variable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together, so a setter called during this pass marks the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String date = null;
        String profit = null;

        IncomeLogsItem incomeLogsItem = mIncomeLogsItem;

        // With a null item, date and profit stay null and all three TextViews are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (incomeLogsItem != null) {
                // read incomeLogsItem.date
                date = incomeLogsItem.getDate();
                // read incomeLogsItem.profit
                profit = incomeLogsItem.getProfit();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The profit string feeds both profitText and profitSummaryText through the same
            // formatter, while dateText gets the date as is.
            TextViewAdapters.setFormattedText(this.profitText, profit);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewAdapters.setFormattedText(this.profitSummaryText, profit);
        }
    }
}
