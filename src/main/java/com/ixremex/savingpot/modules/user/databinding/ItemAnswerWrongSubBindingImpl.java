/*
 * Binds a single TextView, which is also the root, to an AnswerItemNew. The view shows the answer
 * text and is selected when is_right equals 1. setItem records the item under bit 0x1 and requests
 * a rebind. executeBindings clears the flags under the lock and, when bit 0x1 or 0x2 is set,
 * applies both values to that one view. invalidateAll at the end of the constructor schedules the
 * first binding.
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
 * Shows an AnswerItemNew: its text, selected (marked right) when is_right is 1.
 */
public class ItemAnswerWrongSubBindingImpl extends ItemAnswerWrongSubBinding {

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
  private final android.widget.TextView mboundView0;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAnswerWrongSubBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot only, because the root is itself the bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemAnswerWrongSubBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    // Clears the root's binding tag before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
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
    // An id other than BR.item returns false; a value that is not an AnswerItemNew throws
    // ClassCastException.
    if (BR.item == variableId) {
      setItem((com.ixremex.savingpot.modules.user.data.AnswerItemNew) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ixremex.savingpot.modules.user.data.AnswerItemNew Item) {
    this.mItem = Item;
    synchronized(this) {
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
      // Taking and clearing the flags together lets a concurrent setItem leave a bit for the next
      // pass rather than lose its change.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.ixremex.savingpot.modules.user.data.AnswerItemNew item = mItem;
    java.lang.String itemAnswer = null;
    // Defaults to 0 so a null item ends up not selected.
    int itemIsRight = 0;
    boolean itemIsRightOne = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item the text stays null and is_right stays 0; otherwise only exactly 1
      // selects, so is_right 2 or -1 gives false, like 0.
      if (item != null) {
        // read item.answer
        itemAnswer = item.getAnswer();
        // read item.is_right
        itemIsRight = item.is_right();
      }
      // read item.is_right == 1
      itemIsRightOne = (itemIsRight) == (1);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Both adapters act on the same root view: selection is set first, then the text.
      me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adaptSelected(this.mboundView0, itemIsRightOne);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemAnswer);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
