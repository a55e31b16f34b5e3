/*
 * Gives typed access to the five views of the item_bag layout (a goods image, a ShadowedLayout
 * root, count and name texts, and a ShadowedTextView level) plus one bindable BagItem variable.
 * setItem is abstract and left to the layout's subclass. getItem returns whatever was last stored
 * in mItem, which is null until an item is set. Inflation and binding go through the static
 * overloads, which resolve R.layout.item_bag through ViewDataBinding.
 */
package com.ixremex.rensheng.modules.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.rensheng.modules.game.R;
import com.ixremex.rensheng.modules.game.data.BagItem;

import ezy.ui.background.ShadowedLayout;
import ezy.ui.background.ShadowedTextView;

public abstract class ItemBagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  /**
   * Holds the layout's outermost view; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final ShadowedLayout root;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ShadowedTextView tvLevel;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setItem and read back by getItem; it stays null until an item is
   * set.
   */
  @Bindable
  protected BagItem mItem;

  protected ItemBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods, ShadowedLayout root, TextView tvCount, ShadowedTextView tvLevel,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.root = root;
    this.tvCount = tvCount;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  /**
   * Callers can also reach this through setVariable with BR.item, which the subclass forwards
   * here.
   */
  public abstract void setItem(@Nullable BagItem item);

  @Nullable
  public BagItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemBagBinding>inflateInternal(inflater, R.layout.item_bag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBagBinding>inflateInternal(inflater, R.layout.item_bag, null, false, component);
  }

  public static ItemBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_bag, because the base bind
    // chooses the binding class by that layout id.
    return (ItemBagBinding)bind(component, view, R.layout.item_bag);
  }
}
