/*
 * Keeps a cash-amount row in step with its CashItem through a two-bit dirty mask. setItem or
 * invalidateAll sets a bit under the object lock and asks for a rebind. executeBindings later
 * takes and clears the bits, then pushes the selected state to the row and the value plus the 元
 * suffix to the text. The constructor ends with invalidateAll, so the first pass binds even before
 * an item is set.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.user.BR;
import com.ixremex.savingpot.modules.user.R;

/**
 * Shows a CashItem: its amount in yuan, the cell selected while it is chosen.
 */
public class ItemCashAmountBindingImpl extends ItemCashAmountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view is bound by its binding_N tag, so no id is mapped.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemCashAmountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 is the number of bound views; mapBindings places each view by the index in its binding
    // tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemCashAmountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag drops the binding marker once the view has been found.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the full-rebind flag; item is 0x1L.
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
    // Any other id returns false, so the caller learns this layout has no such variable; a value
    // that is not a CashItem fails the cast.
    if (BR.item == variableId) {
      setItem((com.ixremex.savingpot.modules.user.data.CashItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ixremex.savingpot.modules.user.data.CashItem Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call passes 0 observable fields, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits in one locked step means a setItem that arrives during this
      // pass sets a fresh bit and gets its own pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.ixremex.savingpot.modules.user.data.CashItem item = mItem;
    java.lang.String itemValue = null;
    boolean itemIsSelected = false;
    java.lang.String itemValueYuan = null;

    // 0x3 covers both the item bit and the full-rebind bit, so either one rebinds both views; e.g.
    // right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
      // With no item, the selected state stays false.
      if (item != null) {
        // read item.value
        itemValue = item.getValue();
        // read item.isSelected
        itemIsSelected = item.isSelected();
      }
      // read (item.value) + ("元")
      itemValueYuan = (itemValue) + ("元");
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adaptSelected(this.mboundView0, itemIsSelected);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemValueYuan);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
