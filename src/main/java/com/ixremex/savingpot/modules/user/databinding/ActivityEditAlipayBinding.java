/*
 * Declares the views and bindable values of the edit-Alipay screen: the code and resend buttons,
 * the code input and the toolbar, plus a step number, a phone string and an Alipay flag. The
 * constructor stores the four views once. The three setters are left for a subclass, and the
 * getters return the stored fields. The inflate and bind overloads all pass the
 * activity_edit_alipay layout id to ViewDataBinding.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.user.R;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.VerifyCodeView;

public abstract class ActivityEditAlipayBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final VerifyCodeView edtCode;

  @NonNull
  public final CenteredTitleBar toolbar;

  /**
   * The step is a plain int, so it starts at 0 until setStep runs.
   */
  @Bindable
  protected int mStep;

  @Bindable
  protected String mPhone;

  /**
   * The flag starts false until setHasAlipay runs.
   */
  @Bindable
  protected boolean mHasAlipay;

  /**
   * The view handles come from the subclass constructor call and are final afterwards.
   */
  protected ActivityEditAlipayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCode, TextView btnResend, VerifyCodeView edtCode, CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.btnResend = btnResend;
    this.edtCode = edtCode;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by a subclass, which stores the value in mStep.
   */
  public abstract void setStep(int step);

  public int getStep() {
    return mStep;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setHasAlipay(boolean hasAlipay);

  public boolean getHasAlipay() {
    return mHasAlipay;
  }

  @NonNull
  public static ActivityEditAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_edit_alipay under root, and attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ActivityEditAlipayBinding>inflateInternal(inflater, R.layout.activity_edit_alipay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the returned root view unattached.
    return ViewDataBinding.<ActivityEditAlipayBinding>inflateInternal(inflater, R.layout.activity_edit_alipay, null, false, component);
  }

  public static ActivityEditAlipayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAlipayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and layout id to this type.
    return (ActivityEditAlipayBinding)bind(component, view, R.layout.activity_edit_alipay);
  }
}
