/*
 * Holds typed references to the five views of the dialog_lottery layout: a close image, a start
 * text, a coupon image, the LotteryDrawView and a coupon text. Each static inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.dialog_lottery, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument pass
 * DataBindingUtil's default component. The constructor stores views that a subclass has already
 * located and looks nothing up itself.
 */
package com.ixremex.rensheng.modules.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.rensheng.modules.game.R;
import com.ixremex.rensheng.modules.game.widget.LotteryDrawView;

public abstract class DialogLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView getCoupon;

  @NonNull
  public final LotteryDrawView lottery;

  @NonNull
  public final TextView tvCoupon;

  protected DialogLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnStart, ImageView getCoupon, LotteryDrawView lottery,
      TextView tvCoupon) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnStart = btnStart;
    this.getCoupon = getCoupon;
    this.lottery = lottery;
    this.tvCoupon = tvCoupon;
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<DialogLotteryBinding>inflateInternal(inflater, R.layout.dialog_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is detached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<DialogLotteryBinding>inflateInternal(inflater, R.layout.dialog_lottery, null, false, component);
  }

  public static DialogLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_lottery, because the base bind
    // chooses the binding class by that layout id.
    return (DialogLotteryBinding)bind(component, view, R.layout.dialog_lottery);
  }
}
