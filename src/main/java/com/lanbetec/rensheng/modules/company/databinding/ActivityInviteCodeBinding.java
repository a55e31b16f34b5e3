/*
 * Declares the public face of the invite code screen's binding. It keeps eleven views with ids as
 * final fields, set once in the constructor. It also holds two bindable variables, an InviteCode
 * and a MyInviter, each assigned through an abstract setter that a subclass supplies. Only
 * InviteCode has a getter here.
 */
package com.lanbetec.rensheng.modules.company.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.company.data.InviteCode;
import com.lanbetec.rensheng.modules.company.data.MyInviter;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.background.BackgroundTextView;
import ezy.ui.background.ShadowedLayout;
import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityInviteCodeBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final, assigned once from the constructor argument of the same
   * name.
   */
  @NonNull
  public final BackgroundTextView bindButton;

  @NonNull
  public final ShadowedTextView shareButton;

  @NonNull
  public final CircleImageView inviteAvatarView;

  @NonNull
  public final CircleImageView inviterAvatarView;

  @NonNull
  public final LinearLayout inviteCodeLayout;

  @NonNull
  public final LinearLayout inviterLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShadowedLayout inviteCard;

  @NonNull
  public final ShadowedLayout inviterCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CenteredTitleBar toolbar;

  /**
   * Both bindable variables accept null through their setters. mInviteCode is read back through
   * getInviteCode, while mMyInviter has no getter in this class.
   */
  @Bindable
  protected InviteCode mInviteCode;

  @Bindable
  protected MyInviter mMyInviter;

  /**
   * The argument order decides which field each view lands in, so a subclass must pass views in
   * exactly this sequence. _localFieldCount goes to the base class unchanged.
   */
  protected ActivityInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundTextView bindButton, ShadowedTextView shareButton,
      CircleImageView inviteAvatarView, CircleImageView inviterAvatarView,
      LinearLayout inviteCodeLayout, LinearLayout inviterLayout, LinearLayout rootLayout,
      ShadowedLayout inviteCard, ShadowedLayout inviterCard, NestedScrollView scrollView,
      CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindButton = bindButton;
    this.shareButton = shareButton;
    this.inviteAvatarView = inviteAvatarView;
    this.inviterAvatarView = inviterAvatarView;
    this.inviteCodeLayout = inviteCodeLayout;
    this.inviterLayout = inviterLayout;
    this.rootLayout = rootLayout;
    this.inviteCard = inviteCard;
    this.inviterCard = inviterCard;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public abstract void setInviteCode(@Nullable InviteCode inviteCode);

  /**
   * Returns whatever value the field last received, which is null until a subclass setter stores
   * one.
   */
  @Nullable
  public InviteCode getInviteCode() {
    return mInviteCode;
  }

  public abstract void setMyInviter(@Nullable MyInviter myInviter);
}
