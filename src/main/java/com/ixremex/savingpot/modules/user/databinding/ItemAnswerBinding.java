/*
 * Declares the binding type for the item_answer layout, which exposes no views and carries one
 * bindable AnswerItem. The item is stored in mItem only through setItem, whose subclass version
 * also marks the binding dirty and schedules a rebind. getItem returns what was stored, possibly
 * null. Inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * and all of them use R.layout.item_answer.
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
import com.ixremex.savingpot.modules.user.data.AnswerItem;

/**
 * Holds the AnswerItem shown in one item_answer row.
 */
public abstract class ItemAnswerBinding extends ViewDataBinding {
  @Bindable
  protected AnswerItem mItem;

  /**
   * The local field count is passed straight through; the subclass gives 0, since it watches no
   * observables.
   */
  protected ItemAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that assigning the item cannot skip the dirty flag and rebind request set by the
   * subclass.
   */
  public abstract void setItem(@Nullable AnswerItem item);

  @Nullable
  public AnswerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerBinding>inflateInternal(inflater, R.layout.item_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerBinding>inflateInternal(inflater, R.layout.item_answer, null, false, component);
  }

  public static ItemAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_answer, as that layout id is passed on.
    return (ItemAnswerBinding)bind(component, view, R.layout.item_answer);
  }
}
