/*
 * Declares typed handles to the game screen's views on top of the data binding ViewDataBinding
 * base, so callers reach each widget through a final field instead of findViewById. The class only
 * stores references. GameFragmentGameBindingImpl in the same package locates the views, passes
 * them in through the long constructor, and owns the dirty-flag and rebind logic. Every field is
 * set once in the constructor and never reassigned, and there are no setters because the layout
 * declares no binding variables. Each field's declared type is the class the subclass casts to,
 * and in several cases it differs from what the name prefix suggests.
 */
package com.lanbetec.rensheng.modules.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbetec.rensheng.modules.game.widget.merge.MergeLayout;

import ezy.ui.background.ShadowedLayout;
import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.countingtextview.CountingTextView;

public abstract class GameFragmentGameBinding extends ViewDataBinding {
  /**
   * btnBuy, btnCompany and btnMe are all declared as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View btnBuy;

  @NonNull
  public final View btnCompany;

  @NonNull
  public final View btnMe;

  @NonNull
  public final FrameLayout flBonus;

  @NonNull
  public final FrameLayout flBuy;

  @NonNull
  public final FrameLayout flBuyContainer;

  /**
   * This is the one view that gets a click effect: the subclass enables it whenever it runs a pass
   * with its invalidate bit set.
   */
  @NonNull
  public final FrameLayout flHint;

  @NonNull
  public final FrameLayout flPeople;

  @NonNull
  public final FrameLayout flRetire;

  /**
   * flRetireProof, ivRank, tvCatHouse and tvBag each receive a fixed route string from the
   * subclass during binding. These four views and flHint are located through binding tags rather
   * than through the id table.
   */
  @NonNull
  public final FrameLayout flRetireProof;

  @NonNull
  public final FrameLayout flTimeAnim;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivGround;

  @NonNull
  public final ImageView ivGround60;

  /**
   * Declared as a TextView although the subclass fills it from the iv_handbook id, so its cast
   * depends on the layout placing a TextView there.
   */
  @NonNull
  public final TextView tvHandbook;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvCatHouse;

  @NonNull
  public final ImageView ivSky1;

  @NonNull
  public final ImageView ivSuggest;

  @NonNull
  public final TextView tvBag;

  @NonNull
  public final LottieAnimationView lavAge60;

  @NonNull
  public final LottieAnimationView lavBonus;

  @NonNull
  public final LottieAnimationView lavBonusShadow;

  @NonNull
  public final LottieAnimationView lavCatShadow;

  @NonNull
  public final LottieAnimationView lavCatWalk;

  /**
   * This is an ImageView, not a LottieAnimationView, although it is filled from the
   * lav_cat_walk_38 id, so Lottie calls cannot be made on it.
   */
  @NonNull
  public final ImageView ivCatWalk38;

  @NonNull
  public final LottieAnimationView lavClock;

  @NonNull
  public final LottieAnimationView lavHome;

  @NonNull
  public final LottieAnimationView lavPeople;

  @NonNull
  public final LottieAnimationView lavShadow;

  @NonNull
  public final LottieAnimationView lavSky;

  @NonNull
  public final LinearLayout llGetFreecoin;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llOpr;

  /**
   * Filled from the lottie_view id.
   */
  @NonNull
  public final LottieAnimationView lavLottie;

  @NonNull
  public final FrameLayout lytContainer;

  @NonNull
  public final MergeLayout lytMerge;

  @NonNull
  public final LinearLayout lytMiddle;

  /**
   * Filled from the progress id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShadowedLayout slPoint;

  @NonNull
  public final CountingTextView tvAmount;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final ShadowedTextView tvCountdown;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGoldIcon;

  @NonNull
  public final ShadowedTextView tvLevel;

  /**
   * Declared as an ImageView despite its tv prefix.
   */
  @NonNull
  public final ImageView tvLottery;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYear;

  /**
   * Filled from the id named v and kept as a plain View.
   */
  @NonNull
  public final View viewV;

  /**
   * Filled from the v_background id.
   */
  @NonNull
  public final View viewBackground;

  /**
   * The arguments are positional. The subclass passes them cast from its bindings array in exactly
   * this order, so any added, removed or reordered parameter must be mirrored there, or two views
   * of the same type would be swapped with no ClassCastException to reveal it. _localFieldCount is
   * the number of observable fields the base tracks, and the subclass passes 0.
   */
  protected GameFragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnBuy, View btnCompany, View btnMe, FrameLayout flBonus, FrameLayout flBuy,
      FrameLayout flBuyContainer, FrameLayout flHint, FrameLayout flPeople, FrameLayout flRetire,
      FrameLayout flRetireProof, FrameLayout flTimeAnim, FrameLayout flTop, ImageView ivGround,
      ImageView ivGround60, TextView tvHandbook, ImageView ivRank, TextView tvCatHouse,
      ImageView ivSky1, ImageView ivSuggest, TextView tvBag, LottieAnimationView lavAge60,
      LottieAnimationView lavBonus, LottieAnimationView lavBonusShadow,
      LottieAnimationView lavCatShadow, LottieAnimationView lavCatWalk, ImageView ivCatWalk38,
      LottieAnimationView lavClock, LottieAnimationView lavHome, LottieAnimationView lavPeople,
      LottieAnimationView lavShadow, LottieAnimationView lavSky, LinearLayout llGetFreecoin,
      LinearLayout llGold, LinearLayout llOpr, LottieAnimationView lavLottie,
      FrameLayout lytContainer, MergeLayout lytMerge, LinearLayout lytMiddle,
      ProgressBar progressBar, ShadowedLayout slPoint, CountingTextView tvAmount, TextView tvBonus,
      ShadowedTextView tvCountdown, TextView tvDay, TextView tvGoldIcon, ShadowedTextView tvLevel,
      ImageView tvLottery, TextView tvPrice, TextView tvSpeed, TextView tvTime, TextView tvYear,
      View viewV, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnCompany = btnCompany;
    this.btnMe = btnMe;
    this.flBonus = flBonus;
    this.flBuy = flBuy;
    this.flBuyContainer = flBuyContainer;
    this.flHint = flHint;
    this.flPeople = flPeople;
    this.flRetire = flRetire;
    this.flRetireProof = flRetireProof;
    this.flTimeAnim = flTimeAnim;
    this.flTop = flTop;
    this.ivGround = ivGround;
    this.ivGround60 = ivGround60;
    this.tvHandbook = tvHandbook;
    this.ivRank = ivRank;
    this.tvCatHouse = tvCatHouse;
    this.ivSky1 = ivSky1;
    this.ivSuggest = ivSuggest;
    this.tvBag = tvBag;
    this.lavAge60 = lavAge60;
    this.lavBonus = lavBonus;
    this.lavBonusShadow = lavBonusShadow;
    this.lavCatShadow = lavCatShadow;
    this.lavCatWalk = lavCatWalk;
    this.ivCatWalk38 = ivCatWalk38;
    this.lavClock = lavClock;
    this.lavHome = lavHome;
    this.lavPeople = lavPeople;
    this.lavShadow = lavShadow;
    this.lavSky = lavSky;
    this.llGetFreecoin = llGetFreecoin;
    this.llGold = llGold;
    this.llOpr = llOpr;
    this.lavLottie = lavLottie;
    this.lytContainer = lytContainer;
    this.lytMerge = lytMerge;
    this.lytMiddle = lytMiddle;
    this.progressBar = progressBar;
    this.slPoint = slPoint;
    this.tvAmount = tvAmount;
    this.tvBonus = tvBonus;
    this.tvCountdown = tvCountdown;
    this.tvDay = tvDay;
    this.tvGoldIcon = tvGoldIcon;
    this.tvLevel = tvLevel;
    this.tvLottery = tvLottery;
    this.tvPrice = tvPrice;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
    this.viewV = viewV;
    this.viewBackground = viewBackground;
  }
}
