/*
 * Binding base for one income log row, inflated from item_income_logs. It exposes no view fields,
 * only a bindable IncomeLogsItem. Callers create it through inflate or bind and then supply an
 * item through setItem. How the item is stored and rebound is left to the subclass.
 */
package com.ixremex.savingpot.modules.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.company.R;
import com.ixremex.savingpot.modules.company.data.IncomeLogsItem;

public abstract class ItemIncomeLogsBinding extends ViewDataBinding {
  /**
   * Holds the row's item, and stays null until setItem stores one.
   */
  @Bindable
  protected IncomeLogsItem mItem;

  /**
   * There are no view fields to assign, so construction just passes through to ViewDataBinding.
   */
  protected ItemIncomeLogsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable IncomeLogsItem item);

  @Nullable
  public IncomeLogsItem getItem() {
    // Returns whatever the subclass last stored, including null.
    return mItem;
  }

  @NonNull
  public static ItemIncomeLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomeLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot set to false, the row takes the parent's layout params but is
    // not added to the parent.
    return ViewDataBinding.<ItemIncomeLogsBinding>inflateInternal(inflater, R.layout.item_income_logs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomeLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomeLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row's root layout params from the XML are not applied.
    return ViewDataBinding.<ItemIncomeLogsBinding>inflateInternal(inflater, R.layout.item_income_logs, null, false, component);
  }

  public static ItemIncomeLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomeLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated row view. The cast narrows the library result to this type.
    return (ItemIncomeLogsBinding)bind(component, view, R.layout.item_income_logs);
  }
}
