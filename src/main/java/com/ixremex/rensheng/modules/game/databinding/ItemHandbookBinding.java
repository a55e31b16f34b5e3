/*
 * Gives typed access to the item_handbook layout: the static inflate and bind methods create an
 * instance, ivGoods is reachable directly, and the Handbook shown is passed to setItem.
 * ItemHandbookBindingImpl implements setItem and fills the views from that item.
 */
package com.ixremex.rensheng.modules.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.rensheng.modules.game.R;
import com.ixremex.rensheng.modules.game.data.Handbook;

public abstract class ItemHandbookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  /**
   * Last Handbook passed to setItem. It is null until one is set, and getItem returns it as is.
   */
  @Bindable
  protected Handbook mItem;

  protected ItemHandbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
  }

  public abstract void setItem(@Nullable Handbook item);

  @Nullable
  public Handbook getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHandbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. The inflated root is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHandbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHandbookBinding>inflateInternal(inflater, R.layout.item_handbook, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHandbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHandbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view stays detached, and the layout parameters on its top XML
    // element are not applied until it is added to a container.
    return ViewDataBinding.<ItemHandbookBinding>inflateInternal(inflater, R.layout.item_handbook, null, false, component);
  }

  public static ItemHandbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHandbookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHandbookBinding)bind(component, view, R.layout.item_handbook);
  }
}
