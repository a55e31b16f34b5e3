/*
 * Declares the view handles and bindable values of the balance cash-out screen, plus static
 * factories that inflate or bind the activity_balance_cash layout. The view fields are set once by
 * the subclass constructor call. The three protected values are written by that subclass's setters
 * and read back by the getters here. Every inflate and bind overload passes this layout's id to
 * ViewDataBinding; the overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixremex.savingpot.modules.user.R;
import com.ixremex.savingpot.modules.user.data.CashConfig;

import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityBalanceCashBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCash;

  @NonNull
  public final RecyclerView listAmount;

  @NonNull
  public final RecyclerView listType;

  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final TextView tvCashRule;

  /**
   * Holds the cash config given to setConfig; it stays null until that setter runs.
   */
  @Bindable
  protected CashConfig mConfig;

  /**
   * Holds the balance text shown on screen; it may be null.
   */
  @Bindable
  protected String mBalance;

  @Bindable
  protected String mFee;

  /**
   * Subclasses pass the views they found in the layout, and each one is stored in a final field,
   * so the handles never change after construction.
   */
  protected ActivityBalanceCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCash, RecyclerView listAmount, RecyclerView listType, LinearLayout lytContainer,
      CenteredTitleBar toolbar, TextView tvCashRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCash = btnCash;
    this.listAmount = listAmount;
    this.listType = listType;
    this.lytContainer = lytContainer;
    this.toolbar = toolbar;
    this.tvCashRule = tvCashRule;
  }

  public abstract void setConfig(@Nullable CashConfig config);

  @Nullable
  public CashConfig getConfig() {
    return mConfig;
  }

  public abstract void setBalance(@Nullable String balance);

  @Nullable
  public String getBalance() {
    return mBalance;
  }

  public abstract void setFee(@Nullable String fee);

  @Nullable
  public String getFee() {
    return mFee;
  }

  @NonNull
  public static ActivityBalanceCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ActivityBalanceCashBinding>inflateInternal(inflater, R.layout.activity_balance_cash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout without a parent, so the caller must attach the
    // returned root view.
    return ViewDataBinding.<ActivityBalanceCashBinding>inflateInternal(inflater, R.layout.activity_balance_cash, null, false, component);
  }

  public static ActivityBalanceCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_balance_cash; the layout id
    // is passed so the right binding is built.
    return (ActivityBalanceCashBinding)bind(component, view, R.layout.activity_balance_cash);
  }
}
