/*
 * Binding base for the item_message layout, one per list row: it stores the Message to show and
 * offers the inflate and bind entry points. setItem is left to the subclass, which stores the
 * value here, marks it dirty and schedules a rebind. getItem only reads the stored value back. The
 * inflate overloads without a parent create a detached row view; the others take layout params
 * from the given parent.
 */
package com.ixremex.savingpot.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.main.R;
import com.ixremex.savingpot.modules.main.data.Message;

/**
 * Holds the Message shown in one item_message row; its views have no ids, so the subclass holds
 * them all and applies the item.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  @Bindable
  protected Message mItem;

  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Message item);

  @Nullable
  public Message getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the row's root layout params from the XML are not applied until it
    // is added somewhere.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_message, as that layout id is passed on.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
