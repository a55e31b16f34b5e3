/*
 * Binds an AnswerResult to the answer-result screen and keeps its views in step with it. The
 * constructor finds the views once; setItem stores the result and marks it changed;
 * executeBindings later reads the coin, time text and error number and pushes them into the views.
 * The mDirtyFlags bits record what changed between passes, and every access to them is locked on
 * this binding.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixremex.savingpot.modules.user.BR;
import com.ixremex.savingpot.modules.user.R;

public class ActivityAnswerResultBindingImpl extends ActivityAnswerResultBinding {

    /**
     * sIncludes is null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array: toolbar 6, again button 7, list 8,
     * receive button 9; slots 0 to 5 are the bound views, which mapBindings finds by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btn_answer_again, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.btn_receive, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityAnswerResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array so that slots 0 to 9 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ezy.ui.background.ShadowedTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (ezy.ui.widget.CenteredTitleBar) bindings[6]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, so the
        // tag is free for other use.
        this.llResult.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the null-item state even before setItem
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. Assigning it replaces the all-ones starting
                // value, and because executeBindings tests the mask 0x3, this bit alone rebinds
                // every view.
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
        // Only BR.item belongs to this layout; any other id returns false. A value of the wrong
        // type fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixremex.savingpot.modules.user.data.AnswerResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixremex.savingpot.modules.user.data.AnswerResult Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; the views only change on the next executeBindings
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Taking and clearing the flags in one locked step means a setItem that runs during
            // this pass sets a bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        double itemCoin = 0;
        com.ixremex.savingpot.modules.user.data.AnswerResult item = mItem;
        com.ixremex.savingpot.modules.user.data.AnswerError itemError = null;
        java.lang.String itemTimeText = null;
        boolean itemCoinIsZero = false;
        boolean itemCoinIsPositive = false;
        java.lang.String strItemCoin = null;
        java.lang.String itemErrorNum = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, the coin stays 0 and the time text and error stay null. The coin
            // then counts as zero, so the scroll view gets true, the result layout gets false, and
            // every text view gets null.
            if (item != null) {
                // read item.coin
                itemCoin = item.getCoin();
                // read item.timeText
                itemTimeText = item.getTimeText();
                // read item.error
                itemError = item.getError();
            }


            // read item.coin == 0.0
            itemCoinIsZero = (itemCoin == 0.0);
            // read item.coin > 0.0
            itemCoinIsPositive = (itemCoin > 0.0);
            // read ("") + (item.coin)
            strItemCoin = "" + itemCoin;


            // A result with no error leaves the error-number text null.
            if (itemError != null) {
                // read item.error.num
                itemErrorNum = itemError.getNum();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // At most one of the two flags is true: a positive coin goes to the result layout, and
            // a zero coin goes to the scroll view.
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_visible(this.llResult, itemCoinIsPositive);
            me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_visible(this.mboundView1, itemCoinIsZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemErrorNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, strItemCoin);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
