/*
 * Declares the binding type for the item_answer_wrong layout: one bindable AnswerErrorItem plus
 * the RecyclerView that holds its answers. The subclass sets the question and options text from
 * the item but never touches list. Its adapter and data must therefore be supplied by whoever owns
 * this binding. Factories without a component use DataBindingUtil.getDefaultComponent(), and all
 * of them target R.layout.item_answer_wrong.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixremex.savingpot.modules.user.R;
import com.ixremex.savingpot.modules.user.data.AnswerErrorItem;

/**
 * Holds the AnswerErrorItem of one item_answer_wrong row and the list of its answers.
 */
public abstract class ItemAnswerWrongBinding extends ViewDataBinding {
  /**
   * Public because the binding never fills it; the caller sets its adapter and items.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Bindable, so setting it notifies listeners of BR.item; read it back with getItem.
   */
  @Bindable
  protected AnswerErrorItem mItem;

  protected ItemAnswerWrongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Implemented so that each call also sets the item dirty bit and requests a rebind; a null item
   * leaves both texts null.
   */
  public abstract void setItem(@Nullable AnswerErrorItem item);

  @Nullable
  public AnswerErrorItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAnswerWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerWrongBinding>inflateInternal(inflater, R.layout.item_answer_wrong, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnswerWrongBinding>inflateInternal(inflater, R.layout.item_answer_wrong, null, false, component);
  }

  public static ItemAnswerWrongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerWrongBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_answer_wrong, as that layout id is passed on.
    return (ItemAnswerWrongBinding)bind(component, view, R.layout.item_answer_wrong);
  }
}
