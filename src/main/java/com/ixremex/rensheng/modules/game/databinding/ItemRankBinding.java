/*
 * Gives typed access to the item_rank layout. It exposes the rank image, two ShadowedLayout views
 * and the gold and rank text views, plus a bindable RankItem set through an abstract setItem. The
 * static inflate and bind helpers create instances from R.layout.item_rank.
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
import com.ixremex.rensheng.modules.game.data.RankItem;

import ezy.ui.background.ShadowedLayout;

public abstract class ItemRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRank;

  /**
   * In ItemRankBindingImpl this is the view in slot 0, the layout's top view, typed as
   * ShadowedLayout.
   */
  @NonNull
  public final ShadowedLayout root;

  @NonNull
  public final ShadowedLayout slBg;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRank;

  /**
   * Last RankItem given to setItem, null until then.
   */
  @Bindable
  protected RankItem mItem;

  /**
   * Views arrive in the same order as the fields, so any change here must be mirrored in the
   * subclass's super call.
   */
  protected ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRank, ShadowedLayout root, ShadowedLayout slBg, TextView tvGold, TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRank = ivRank;
    this.root = root;
    this.slBg = slBg;
    this.tvGold = tvGold;
    this.tvRank = tvRank;
  }

  public abstract void setItem(@Nullable RankItem item);

  @Nullable
  public RankItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_rank under root with the given component, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view detached.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, null, false, component);
  }

  public static ItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_rank and casts the base bind result to this type.
    return (ItemRankBinding)bind(component, view, R.layout.item_rank);
  }
}
