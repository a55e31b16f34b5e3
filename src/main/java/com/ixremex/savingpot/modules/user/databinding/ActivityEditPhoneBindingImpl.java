/*
 * Shows the bound phoneOld string in one text view of activity_edit_phone and binds nothing else.
 * setPhoneOld stores the value, marks bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags, and writes the text when either that bit or the full-rebind bit 0x2 is
 * set. The constructor's invalidateAll sets the full bit, so the first pass writes the text even
 * if phoneOld was never set, leaving it null.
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
 * Shows phoneOld; the other views are found by id and carry no bound values.
 */
public class ActivityEditPhoneBindingImpl extends ActivityEditPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-only views fill slots 2 to 4; slot 1, the text view, is found by its binding tag.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.edt_code, 3);
    sViewsWithIds.put(R.id.btn_send, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityEditPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root, the tagged text view and three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityEditPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passed in the parent's order btnSend, edtCode, toolbar, which is slots 4, 3, 2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (ezy.ui.widget.CenteredTitleBar) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the full-rebind flag; phoneOld is 0x1L.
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
    if (BR.phoneOld == variableId) {
      // A non-String value throws ClassCastException; null is accepted.
      setPhoneOld((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPhoneOld(@Nullable java.lang.String PhoneOld) {
    this.mPhoneOld = PhoneOld;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.phoneOld);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps a value set during this pass for the next one.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    java.lang.String phoneOld = mPhoneOld;

    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Reached when flags & 0x3 is nonzero: after only setPhoneOld the flags are 0x1, and 0x1 &
      // 0x3 = 1.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, phoneOld);
    }
  }
  /* flag mapping
      flag 0 (0x1L): phoneOld
      flag 1 (0x2L): null
    flag mapping end*/
}
