/*
 * Base binding for item_menus. It exposes menuList, the RecyclerView the subclass passes in from
 * its bindings array, as a public final field so the caller can give the list its adapter and
 * rows. The inflate overloads all end in inflateInternal with R.layout.item_menus, the shorter
 * ones adding DataBindingUtil's default component. bind wraps a view already inflated from that
 * layout.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixremex.savingpot.modules.user.R;

/**
 * Holds the views of item_menus: one card with the list of menu rows.
 */
public abstract class ItemMenusBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; in the subclass it is the view with id menu_list, index 1 of the
   * bindings.
   */
  @NonNull
  public final RecyclerView menuList;

  protected ItemMenusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
  }

  @NonNull
  public static ItemMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenusBinding>inflateInternal(inflater, R.layout.item_menus, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller places the root.
    return ViewDataBinding.<ItemMenusBinding>inflateInternal(inflater, R.layout.item_menus, null, false, component);
  }

  public static ItemMenusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_menus, as that layout id is passed on.
    return (ItemMenusBinding)bind(component, view, R.layout.item_menus);
  }
}
