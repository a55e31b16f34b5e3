/*
 * Fills the cash-out result screen from a CashResult. setItem stores the result and sets a dirty
 * bit. executeBindings reads the result text, status, amount, fee and channel and writes them to
 * five views. The static map gives slots only to the toolbar and the done button; the six tagged
 * views are kept as fields. The dirty flags are read and written only under a lock on this
 * binding.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.user.BR;
import com.ixremex.savingpot.modules.user.R;
import com.ixremex.savingpot.modules.user.data.CashResult;

import ezy.ui.widget.ThreeTextView;

public class ActivityBalanceCashResultBindingImpl extends ActivityBalanceCashResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Toolbar goes to slot 6 and the done button to slot 7; slots 0 to 5 hold the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.btn_done, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final ThreeTextView mboundView3;

  @NonNull
  private final ThreeTextView mboundView4;

  @NonNull
  private final ThreeTextView mboundView5;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityBalanceCashResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 8 sizes the bindings array so that slots 0 to 7 all fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityBalanceCashResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ezy.ui.background.ShadowedTextView) bindings[7]
        , (ezy.ui.widget.CenteredTitleBar) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ezy.ui.widget.ThreeTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ezy.ui.widget.ThreeTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ezy.ui.widget.ThreeTextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Sets the first full bind so that the texts are filled in before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full refresh, and it satisfies the 0x3 test in executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.item is handled; any other id returns false.
    if (BR.item == variableId) {
      setItem((com.ixremex.savingpot.modules.user.data.CashResult) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable CashResult Item) {
    this.mItem = Item;
    synchronized(this) {
        // Bit 0x1 marks the item as changed until the next pass.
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
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags together keeps a setItem made during the pass for the next
      // pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.ixremex.savingpot.modules.user.data.CashResult item = mItem;
    java.lang.String itemFee = null;
    java.lang.String itemResultText = null;
    java.lang.String itemChannel = null;
    java.lang.String itemStatusText = null;
    java.lang.String itemAmount = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item, all five strings stay null, so each text view gets null.
      if (item != null) {
        // read item.fee
        itemFee = item.getFee();
        // read item.resultText
        itemResultText = item.getResultText();
        // read item.channel
        itemChannel = item.getChannel();
        // read item.statusText
        itemStatusText = item.getStatusText();
        // read item.amount
        itemAmount = item.getAmount();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Each view receives one field of the result: slot 1 the result text, 2 the status, 3 the
      // amount, 4 the fee and 5 the channel. All five are rewritten on any change.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemResultText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemStatusText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemAmount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFee);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemChannel);
    }
  }
}
