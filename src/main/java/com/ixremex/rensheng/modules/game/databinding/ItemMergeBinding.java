/*
 * Gives typed access to the item_merge layout. Its image views, container and profit layouts and
 * profit text view are exposed as final fields, and it holds two bindable values, a GridItem and
 * an int named goods. The setters are abstract and are filled in by ItemMergeBindingImpl. The
 * static inflate and bind helpers create instances from R.layout.item_merge.
 */
package com.ixremex.rensheng.modules.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.rensheng.modules.game.R;
import com.ixremex.rensheng.modules.game.data.GridItem;

public abstract class ItemMergeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivHb;

  @NonNull
  public final FrameLayout lytContainer;

  @NonNull
  public final FrameLayout lytProfit;

  @NonNull
  public final LinearLayout lytProfitTxt;

  @NonNull
  public final TextView tvProfit;

  /**
   * Current GridItem, null until setItem is called.
   */
  @Bindable
  protected GridItem mItem;

  /**
   * Holds the last value passed to setGoods. As an int field it starts at 0.
   */
  @Bindable
  protected int mGoods;

  /**
   * Stores the views passed in by the subclass, which takes each one from a fixed slot of its
   * mapped bindings array.
   */
  protected ItemMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGold, ImageView ivGoods, ImageView ivHb, FrameLayout lytContainer,
      FrameLayout lytProfit, LinearLayout lytProfitTxt, TextView tvProfit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGold = ivGold;
    this.ivGoods = ivGoods;
    this.ivHb = ivHb;
    this.lytContainer = lytContainer;
    this.lytProfit = lytProfit;
    this.lytProfitTxt = lytProfitTxt;
    this.tvProfit = tvProfit;
  }

  public abstract void setItem(@Nullable GridItem item);

  @Nullable
  public GridItem getItem() {
    return mItem;
  }

  /**
   * The implementation decides whether a new goods value triggers a view refresh.
   */
  public abstract void setGoods(int goods);

  public int getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMergeBinding>inflateInternal(inflater, R.layout.item_merge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemMergeBinding>inflateInternal(inflater, R.layout.item_merge, null, false, component);
  }

  public static ItemMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind call returns for the item_merge layout id, so the view should
    // be one inflated from that layout.
    return (ItemMergeBinding)bind(component, view, R.layout.item_merge);
  }
}
