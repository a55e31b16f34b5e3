/*
 * Base binding for item_payment_channel. It holds the CashChannel of one row in mItem, which the
 * subclass's setItem writes and getItem returns. Four inflate overloads and two bind overloads
 * cover new and existing views. The short ones add DataBindingUtil's default component, and all
 * pass R.layout.item_payment_channel on to inflateInternal or bind.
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
import com.ixremex.savingpot.modules.user.data.CashChannel;

/**
 * Holds the CashChannel shown in one item_payment_channel row.
 */
public abstract class ItemPaymentChannelBinding extends ViewDataBinding {
  @Bindable
  protected CashChannel mItem;

  protected ItemPaymentChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the generated subclass can mark the item dirty and request a rebind along with
   * storing it.
   */
  public abstract void setItem(@Nullable CashChannel item);

  @Nullable
  public CashChannel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPaymentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, root is used only for the layout parameters of the inflated
    // view.
    return ViewDataBinding.<ItemPaymentChannelBinding>inflateInternal(inflater, R.layout.item_payment_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentChannelBinding>inflateInternal(inflater, R.layout.item_payment_channel, null, false, component);
  }

  public static ItemPaymentChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_payment_channel, as that layout id is passed on.
    return (ItemPaymentChannelBinding)bind(component, view, R.layout.item_payment_channel);
  }
}
