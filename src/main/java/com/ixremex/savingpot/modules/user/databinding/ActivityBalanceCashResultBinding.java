/*
 * Declares the done button, the toolbar and the bindable CashResult for the cash-out result
 * screen, plus factories for the activity_balance_cash_result layout. The constructor stores the
 * two views once. A subclass implements setItem, and getItem returns the stored value. Each
 * inflate and bind overload passes this layout's id to ViewDataBinding.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.user.R;
import com.ixremex.savingpot.modules.user.data.CashResult;

import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityBalanceCashResultBinding extends ViewDataBinding {
  @NonNull
  public final ShadowedTextView btnDone;

  @NonNull
  public final CenteredTitleBar toolbar;

  /**
   * Holds the result being shown; it is null until setItem runs.
   */
  @Bindable
  protected CashResult mItem;

  /**
   * The local field count is passed to ViewDataBinding; the views given here are assigned once and
   * never change.
   */
  protected ActivityBalanceCashResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowedTextView btnDone, CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.toolbar = toolbar;
  }

  public abstract void setItem(@Nullable CashResult item);

  @Nullable
  public CashResult getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityBalanceCashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceCashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceCashResultBinding>inflateInternal(inflater, R.layout.activity_balance_cash_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceCashResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceCashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent view, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityBalanceCashResultBinding>inflateInternal(inflater, R.layout.activity_balance_cash_result, null, false, component);
  }

  public static ActivityBalanceCashResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceCashResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from activity_balance_cash_result and casts the binding to
    // this type.
    return (ActivityBalanceCashResultBinding)bind(component, view, R.layout.activity_balance_cash_result);
  }
}
