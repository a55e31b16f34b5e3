/*
 * Abstract binding for one bag entry: it holds the five views of the item layout as final fields
 * together with the bindable BagItem the row shows, and leaves the setter to ItemBagBindingImpl.
 */
package com.lanbetec.rensheng.modules.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.game.data.BagItem;

import ezy.ui.background.ShadowedLayout;
import ezy.ui.background.ShadowedTextView;

public abstract class ItemBagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ShadowedLayout slContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ShadowedTextView stvLevel;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last item passed to setBagItem; the subclass stores it but never reads it while
   * binding.
   */
  @Bindable
  protected BagItem mBagItem;

  /**
   * The view parameters are positional and must match the order in which the subclass passes
   * entries from its bindings array.
   */
  protected ItemBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods, ShadowedLayout slContainer, TextView tvCount, ShadowedTextView stvLevel,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.slContainer = slContainer;
    this.tvCount = tvCount;
    this.stvLevel = stvLevel;
    this.tvName = tvName;
  }

  public abstract void setBagItem(@Nullable BagItem bagItem);
}
