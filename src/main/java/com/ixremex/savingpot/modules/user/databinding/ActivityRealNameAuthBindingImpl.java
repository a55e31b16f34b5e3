/*
 * Turns the isAuthenticated flag into two texts of activity_real_name_auth: a state line and the
 * button label, each chosen from a pair of string resources. setIsAuthenticated stores the flag,
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits and, when
 * that bit or the full-rebind bit 0x2 is set, writes both texts together. The constructor's
 * invalidateAll sets the full bit, so the first pass shows the false-state texts unless the flag
 * was set before it.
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
 * isAuthenticated picks the state text and the button text.
 */
public class ActivityRealNameAuthBindingImpl extends ActivityRealNameAuthBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar is found by id, in slot 3; slots 1 and 2 are found by binding tags.
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityRealNameAuthBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityRealNameAuthBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes btn then toolbar, which are slots 2 and 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (ezy.ui.widget.CenteredTitleBar) bindings[3]
        );
    // btn is a tagged view, so its binding tag is cleared like the others.
    this.btn.setTag(null);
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
        // 0x2L is the full-rebind flag; isAuthenticated is 0x1L.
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
    if (BR.isAuthenticated == variableId) {
      // A null or non-Boolean value throws on the unboxing cast.
      setIsAuthenticated((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsAuthenticated(boolean IsAuthenticated) {
    this.mIsAuthenticated = IsAuthenticated;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isAuthenticated);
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
      // Clearing under the lock keeps a flag set during this pass for the next one.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    boolean isAuthenticated = mIsAuthenticated;
    java.lang.String stateText = null;
    java.lang.String btnText = null;

    // Both texts hang on the same flag, so one mask 0x3 guards both. Example:
    // setIsAuthenticated(true) leaves flags 0x1, and 0x1 & 0x3 = 1, so the state reads
    // user_certify_done and the button user_certify_view.
    if ((dirtyFlags & 0x3L) != 0) {
      // read isAuthenticated ? @string/user_certify_done : @string/user_certify_none
      stateText = ((isAuthenticated) ? (mboundView1.getResources().getString(R.string.user_certify_done)) : (mboundView1.getResources().getString(R.string.user_certify_none)));
      // read isAuthenticated ? @string/user_certify_view : @string/user_certify_go
      btnText = ((isAuthenticated) ? (btn.getResources().getString(R.string.user_certify_view)) : (btn.getResources().getString(R.string.user_certify_go)));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Both views are written in the same pass, so the state line and the button label always
      // come from the same flag value.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btn, btnText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): isAuthenticated
      flag 1 (0x2L): null
    flag mapping end*/
}
