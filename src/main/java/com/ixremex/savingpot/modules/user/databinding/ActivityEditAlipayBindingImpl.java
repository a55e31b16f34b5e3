/*
 * Pushes three variables into the activity_edit_alipay views: step chooses which of two controls
 * is visible, phone fills a fixed-prefix notice text, and hasAlipay picks between two title
 * strings. Each setter stores its value, sets its own dirty bit and asks for a rebind.
 * executeBindings later takes and clears all bits at once and updates only the views whose inputs
 * changed. A separate full-rebind bit, set by invalidateAll, updates every view, which is how the
 * constructor fills them the first time.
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
 * Title by hasAlipay, the phone the code goes to, and the two steps: step 0 shows the send button,
 * step 1 the code input with its resend button.
 */
public class ActivityEditAlipayBindingImpl extends ActivityEditAlipayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views reached by id go in slots 5 to 7; slots 1 to 4 are found by their binding tags
    // instead.
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.edt_code, 6);
    sViewsWithIds.put(R.id.btn_resend, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.LinearLayout mboundView4;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityEditAlipayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityEditAlipayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are passed in the parent constructor's parameter order, not in slot-number order,
    // and the two must stay matched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (ezy.ui.widget.VerifyCodeView) bindings[6]
        , (ezy.ui.widget.CenteredTitleBar) bindings[5]
        );
    // btnCode was found by its binding tag, which is cleared like those of the other tagged views.
    this.btnCode.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8L is the full-rebind flag; step is 0x1L; phone is 0x2L; hasAlipay is 0x4L.
        mDirtyFlags = 0x8L;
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
    if (BR.step == variableId) {
      // A null value throws NullPointerException on unboxing, and a non-Integer throws
      // ClassCastException; hasAlipay below unboxes the same way.
      setStep((int) variable);
    }
    else if (BR.phone == variableId) {
      setPhone((java.lang.String) variable);
    }
    else if (BR.hasAlipay == variableId) {
      setHasAlipay((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setStep(int Step) {
    this.mStep = Step;
    synchronized(this) {
        // Only the step bit is set, so the next pass redraws just the two step-driven views.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.step);
    super.requestRebind();
  }

  @Override
  public void setPhone(@Nullable java.lang.String Phone) {
    this.mPhone = Phone;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.phone);
    super.requestRebind();
  }

  @Override
  public void setHasAlipay(boolean HasAlipay) {
    this.mHasAlipay = HasAlipay;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.hasAlipay);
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
      // Flags are taken and cleared under the lock, so a setter called during this pass marks a
      // fresh bit for the next one instead of being lost.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    int step = mStep;
    java.lang.String phone = mPhone;
    boolean hasAlipay = mHasAlipay;
    boolean stepZero = false;
    boolean stepOne = false;
    java.lang.String phoneText = null;
    java.lang.String titleText = null;

    // 0x9 is step plus the full-rebind bit. A step other than 0 or 1, say 2, makes both booleans
    // false, so neither control gets visibility true.
    if ((dirtyFlags & 0x9L) != 0) {
      // read step == 0, step == 1
      stepZero = (step) == (0);
      stepOne = (step) == (1);
    }
    // 0xa is phone plus full rebind. Java concatenation turns a null phone into the text null
    // after the prefix.
    if ((dirtyFlags & 0xaL) != 0) {
      // read ("验证码将发送至 +86 ") + (phone)
      phoneText = ("验证码将发送至 +86 ") + (phone);
    }
    // 0xc is hasAlipay plus full rebind; the string is read from the title view's resources, so it
    // follows that view's configuration.
    if ((dirtyFlags & 0xcL) != 0) {
      // read hasAlipay ? @string/user_alipay_update : @string/user_alipay_bind
      titleText = ((hasAlipay) ? (mboundView1.getResources().getString(R.string.user_alipay_update)) : (mboundView1.getResources().getString(R.string.user_alipay_bind)));
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_visible(this.btnCode, stepZero);
      me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_visible(this.mboundView4, stepOne);
    }
    // For example, after only setPhone the flags are 0x2: 0x2 & 0x9 and 0x2 & 0xc are 0 while 0x2
    // & 0xa is 2, so only mboundView2 is updated.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, phoneText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): step
      flag 1 (0x2L): phone
      flag 2 (0x4L): hasAlipay
      flag 3 (0x8L): null
    flag mapping end*/
}
