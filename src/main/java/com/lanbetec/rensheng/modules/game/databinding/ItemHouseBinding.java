/*
 * Abstract binding for a house row built around a CatItem. It holds the row's icon, background,
 * container, name and action views as final fields plus the bindable item it displays.
 */
package com.lanbetec.rensheng.modules.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.game.data.CatItem;

import ezy.ui.background.ShadowedTextView;

public abstract class ItemHouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShadowedTextView stvAction;

  /**
   * Set through setCat, which a concrete subclass must implement; nothing in this base class reads
   * it.
   */
  @Bindable
  protected CatItem mCat;

  /**
   * The five view parameters are positional and are assigned in the same order to the fields
   * above, so a subclass must pass its views in exactly this order.
   */
  protected ItemHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivBackground, LinearLayout llContainer, TextView tvName,
      ShadowedTextView stvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivBackground = ivBackground;
    this.llContainer = llContainer;
    this.tvName = tvName;
    this.stvAction = stvAction;
  }

  public abstract void setCat(@Nullable CatItem cat);
}
