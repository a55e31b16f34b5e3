/*
 * Gives code typed access to 33 views of the game_fragment_game layout, among them Lottie
 * animation views, a MergeLayout, a ProgressBar and two ShadowedTextViews. Instances come from the
 * static inflate and bind overloads, which resolve R.layout.game_fragment_game through
 * ViewDataBinding and return the binding for that layout. The constructor only stores views that a
 * subclass has located. The class declares no bindable variables, so these final fields are all it
 * exposes beyond the base class.
 */
package com.ixremex.rensheng.modules.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixremex.rensheng.modules.game.R;
import com.ixremex.rensheng.modules.game.widget.merge.MergeLayout;

import ezy.ui.background.ShadowedTextView;

public abstract class GameFragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBotany;

  @NonNull
  public final FrameLayout flBuy;

  @NonNull
  public final FrameLayout flBuyContainer;

  /**
   * The subclass passes this view to ViewAdapter.adapt_invisible with true on each full rebind.
   */
  @NonNull
  public final FrameLayout flGarbage;

  /**
   * The subclass passes this view and the string "retire/proof" to ViewAdapter.adapt_route on each
   * full rebind.
   */
  @NonNull
  public final FrameLayout flRetireIncome;

  @NonNull
  public final FrameLayout flTimeAnim;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivAnim1;

  @NonNull
  public final ImageView ivAnim2;

  /**
   * This is a LottieAnimationView, as are ivSky and lottieView, so ImageView-only code does not
   * apply to it despite the prefix.
   */
  @NonNull
  public final LottieAnimationView ivGround;

  /**
   * Declared as TextView despite the iv prefix; the subclass casts slot 3 to TextView and gives it
   * the route "game/handbook".
   */
  @NonNull
  public final TextView ivHandbook;

  /**
   * Declared as TextView; the subclass casts slot 2 to TextView and gives it the route
   * "game/shop".
   */
  @NonNull
  public final TextView ivShop;

  @NonNull
  public final LottieAnimationView ivSky;

  @NonNull
  public final ImageView ivSky1;

  @NonNull
  public final ImageView ivSuggest;

  /**
   * Declared as TextView; the subclass casts slot 4 to TextView and gives it the route "game/bag".
   */
  @NonNull
  public final TextView ivWarehouse;

  @NonNull
  public final LinearLayout llGetFreecoin;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout lytContainer;

  @NonNull
  public final MergeLayout lytMerge;

  @NonNull
  public final LinearLayout lytMiddle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ShadowedTextView tvCountdown;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGoldIcon;

  @NonNull
  public final ShadowedTextView tvLevel;

  @NonNull
  public final TextView tvLottery;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYear;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View v;

  /**
   * Parameters come in alphabetical field order, not layout order. A subclass must pass them in
   * exactly this sequence, because many share a type and a swapped pair would compile but bind the
   * wrong views.
   */
  protected GameFragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBotany, FrameLayout flBuy, FrameLayout flBuyContainer, FrameLayout flGarbage,
      FrameLayout flRetireIncome, FrameLayout flTimeAnim, FrameLayout flTop, ImageView ivAnim1,
      ImageView ivAnim2, LottieAnimationView ivGround, TextView ivHandbook, TextView ivShop,
      LottieAnimationView ivSky, ImageView ivSky1, ImageView ivSuggest, TextView ivWarehouse,
      LinearLayout llGetFreecoin, LinearLayout llGold, LottieAnimationView lottieView,
      FrameLayout lytContainer, MergeLayout lytMerge, LinearLayout lytMiddle, ProgressBar progress,
      ShadowedTextView tvCountdown, TextView tvDay, TextView tvGoldIcon, ShadowedTextView tvLevel,
      TextView tvLottery, TextView tvPrice, TextView tvSpeed, TextView tvTime, TextView tvYear,
      View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBotany = flBotany;
    this.flBuy = flBuy;
    this.flBuyContainer = flBuyContainer;
    this.flGarbage = flGarbage;
    this.flRetireIncome = flRetireIncome;
    this.flTimeAnim = flTimeAnim;
    this.flTop = flTop;
    this.ivAnim1 = ivAnim1;
    this.ivAnim2 = ivAnim2;
    this.ivGround = ivGround;
    this.ivHandbook = ivHandbook;
    this.ivShop = ivShop;
    this.ivSky = ivSky;
    this.ivSky1 = ivSky1;
    this.ivSuggest = ivSuggest;
    this.ivWarehouse = ivWarehouse;
    this.llGetFreecoin = llGetFreecoin;
    this.llGold = llGold;
    this.lottieView = lottieView;
    this.lytContainer = lytContainer;
    this.lytMerge = lytMerge;
    this.lytMiddle = lytMiddle;
    this.progress = progress;
    this.tvCountdown = tvCountdown;
    this.tvDay = tvDay;
    this.tvGoldIcon = tvGoldIcon;
    this.tvLevel = tvLevel;
    this.tvLottery = tvLottery;
    this.tvPrice = tvPrice;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
    this.v = v;
  }

  @NonNull
  public static GameFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<GameFragmentGameBinding>inflateInternal(inflater, R.layout.game_fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static GameFragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and has no
    // layout parameters from a parent.
    return ViewDataBinding.<GameFragmentGameBinding>inflateInternal(inflater, R.layout.game_fragment_game, null, false, component);
  }

  public static GameFragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameFragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from game_fragment_game, because the base
    // bind chooses the binding class by that layout id.
    return (GameFragmentGameBinding)bind(component, view, R.layout.game_fragment_game);
  }
}
