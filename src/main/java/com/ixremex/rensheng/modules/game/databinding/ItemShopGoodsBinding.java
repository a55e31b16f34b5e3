/*
 * Holds the item_shop_goods views as final fields that callers use directly, and leaves setItem
 * abstract so that the concrete subclass decides what a new item changes. The static factories
 * take two paths. The inflate overloads pass R.layout.item_shop_goods to
 * ViewDataBinding.inflateInternal, and bind passes an existing view to the base lookup. The
 * overloads without a component fill in DataBindingUtil's default component.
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
import com.ixremex.rensheng.modules.game.data.ShopItem;

/**
 * Binding for R.layout.item_shop_goods with one variable, item, held in mItem.
 */
public abstract class ItemShopGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final FrameLayout lytContainer;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLevel;

  /**
   * Protected so that the subclass's setItem can write it; getItem returns it unchanged.
   */
  @Bindable
  protected ShopItem mItem;

  /**
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ItemShopGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods, LinearLayout llLock, LinearLayout llPrice, FrameLayout lytContainer,
      TextView tvGold, TextView tvGoodsName, TextView tvLevel) {
    // The base class must be built before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.llLock = llLock;
    this.llPrice = llPrice;
    this.lytContainer = lytContainer;
    this.tvGold = tvGold;
    this.tvGoodsName = tvGoodsName;
    this.tvLevel = tvLevel;
  }

  /**
   * The concrete subclass decides whether a new item triggers a rebind.
   */
  public abstract void setItem(@Nullable ShopItem item);

  @Nullable
  public ShopItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies the layout params and, if attachToRoot is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<ItemShopGoodsBinding>inflateInternal(inflater, R.layout.item_shop_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<ItemShopGoodsBinding>inflateInternal(inflater, R.layout.item_shop_goods, null, false, component);
  }

  public static ItemShopGoodsBinding bind(@NonNull View view) {
    // Uses the default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup goes through the mappers by the view's layout tag; the cast assumes the view was
    // inflated from item_shop_goods.
    return (ItemShopGoodsBinding)bind(component, view, R.layout.item_shop_goods);
  }
}
