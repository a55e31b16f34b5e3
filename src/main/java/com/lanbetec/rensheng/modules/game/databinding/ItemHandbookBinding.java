/*
 * Abstract binding for a handbook entry. It exposes only ivGoods publicly and holds the bindable
 * Handbook, whose setter ItemHandbookBindingImpl supplies.
 */
package com.lanbetec.rensheng.modules.game.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.game.data.Handbook;

public abstract class ItemHandbookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  /**
   * The subclass copies this into a local at the start of each binding pass.
   */
  @Bindable
  protected Handbook mHandbook;

  protected ItemHandbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
  }

  public abstract void setHandbook(@Nullable Handbook handbook);
}
