/*
 * Declares the binding type for the item_answer_wrong_sub layout, which exposes no views and
 * carries one bindable AnswerItemNew. The subclass shows the item's answer text and marks the view
 * selected when the item's is_right value equals 1. setItem is the only way to store the item, and
 * getItem returns it, possibly null. Factories without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them target R.layout.item_answer_wrong_sub.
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
import com.ixremex.savingpot.modules.user.data.AnswerItemNew;

/**
 * Holds the AnswerItemNew shown in one item_answer_wrong_sub row.
 */
public abstract class ItemAnswerWrongSubBinding extends ViewDataBinding {
  /**
   * Exposed to layout expressions under BR.item.
   */
  @Bindable
  protected AnswerItemNew mItem;

  protected ItemAnswerWrongSubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each call marks the item dirty and requests a rebind, so the row updates on the next pass. A
   * null item shows no text and leaves the view unselected, since is_right then counts as 0.
   */
  public abstract void setItem(@Nullable AnswerItemNew item);

  @Nullable
  public AnswerItemNew getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAnswerWrongSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerWrongSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerWrongSubBinding>inflateInternal(inflater, R.layout.item_answer_wrong_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerWrongSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerWrongSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerWrongSubBinding>inflateInternal(inflater, R.layout.item_answer_wrong_sub, null, false, component);
  }

  public static ItemAnswerWrongSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerWrongSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_answer_wrong_sub, as that layout id is passed on.
    return (ItemAnswerWrongSubBinding)bind(component, view, R.layout.item_answer_wrong_sub);
  }
}
