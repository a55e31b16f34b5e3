/*
 * Gives typed access to the two text views of the dialog_cash_rule layout, the rules text and the
 * close button. It creates the binding either by inflating that layout or by wrapping a view
 * already inflated from it. Each overload without a component argument forwards to its counterpart
 * with DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or bind with
 * R.layout.dialog_cash_rule. Dirty tracking and the rebind pass are left to a subclass.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.user.R;

/**
 * Holds the views of dialog_cash_rule: the rules text and the button that closes the dialog.
 */
public abstract class DialogCashRuleBinding extends ViewDataBinding {
  /**
   * Public and final: set once in the constructor, so callers can read it directly but never
   * replace it.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvContent;

  protected DialogCashRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogCashRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params, and the
    // caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCashRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCashRuleBinding>inflateInternal(inflater, R.layout.dialog_cash_rule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCashRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCashRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params until it is added somewhere.
    return ViewDataBinding.<DialogCashRuleBinding>inflateInternal(inflater, R.layout.dialog_cash_rule, null, false, component);
  }

  public static DialogCashRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCashRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_cash_rule, as that layout id is passed on.
    return (DialogCashRuleBinding)bind(component, view, R.layout.dialog_cash_rule);
  }
}
