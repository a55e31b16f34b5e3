/*
 * Gives typed access to the item_shop_board layout. It exposes the goods image view and the
 * container FrameLayout, with a bindable String item set through an abstract setItem. The static
 * inflate and bind helpers create instances from R.layout.item_shop_board.
 */
package com.ixremex.rensheng.modules.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.rensheng.modules.game.R;

public abstract class ItemShopBoardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final FrameLayout lytContainer;

  /**
   * The item here is a plain String rather than a data object, and it stays null until setItem is
   * called.
   */
  @Bindable
  protected String mItem;

  /**
   * Keeps the two views passed in, which the subclass must supply in this order.
   */
  protected ItemShopBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods, FrameLayout lytContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.lytContainer = lytContainer;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShopBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_shop_board under root with the given component, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemShopBoardBinding>inflateInternal(inflater, R.layout.item_shop_board, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the view later.
    return ViewDataBinding.<ItemShopBoardBinding>inflateInternal(inflater, R.layout.item_shop_board, null, false, component);
  }

  public static ItemShopBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view should come from the item_shop_board layout.
    return (ItemShopBoardBinding)bind(component, view, R.layout.item_shop_board);
  }
}
