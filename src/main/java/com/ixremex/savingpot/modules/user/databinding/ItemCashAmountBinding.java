/*
 * Declares the binding type for the item_cash_amount layout, which exposes no views and carries
 * one bindable CashItem. The subclass shows the item's value followed by 元 and marks the cell
 * selected from the item's selected state. setItem stores the item and schedules that update, and
 * getItem returns it, possibly null. Factories without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them target R.layout.item_cash_amount.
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
import com.ixremex.savingpot.modules.user.data.CashItem;

/**
 * Holds the CashItem shown in one item_cash_amount cell.
 */
public abstract class ItemCashAmountBinding extends ViewDataBinding {
  /**
   * Bindable under BR.item; written only by setItem.
   */
  @Bindable
  protected CashItem mItem;

  protected ItemCashAmountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * For an item value of 50 the cell reads 50元. For a null item the value stays null, Java
   * concatenation gives null元, and the cell is left unselected.
   */
  public abstract void setItem(@Nullable CashItem item);

  @Nullable
  public CashItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCashAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCashAmountBinding>inflateInternal(inflater, R.layout.item_cash_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCashAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCashAmountBinding>inflateInternal(inflater, R.layout.item_cash_amount, null, false, component);
  }

  public static ItemCashAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCashAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_cash_amount, as that layout id is passed on.
    return (ItemCashAmountBinding)bind(component, view, R.layout.item_cash_amount);
  }
}
