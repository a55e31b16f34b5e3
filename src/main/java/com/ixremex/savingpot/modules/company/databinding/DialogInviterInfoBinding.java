/*
 * Gives typed access to the eleven views of the dialog_inviter_info layout: an avatar, a close
 * icon, text views for the inviter's details and three tappable text views. The inflate overloads
 * create the layout together with its binding, while the bind overloads wrap a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, which do the work. No binding variables are declared, so callers read and
 * fill the public view fields directly.
 */
package com.ixremex.savingpot.modules.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.company.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogInviterInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView btnCopyQq;

  @NonNull
  public final TextView btnCopyWx;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvIdentified;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWx;

  /**
   * Each view argument is stored in the final field of the same name, so a subclass must pass the
   * views in this exact order.
   */
  protected DialogInviterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContact, TextView btnCopyQq, TextView btnCopyWx, CircleImageView imgAvatar, ImageView ivClose, TextView tvAge, TextView tvIdentified, TextView tvNickname, TextView tvPhone, TextView tvQq, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContact = btnContact;
    this.btnCopyQq = btnCopyQq;
    this.btnCopyWx = btnCopyWx;
    this.imgAvatar = imgAvatar;
    this.ivClose = ivClose;
    this.tvAge = tvAge;
    this.tvIdentified = tvIdentified;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvWx = tvWx;
  }

  @NonNull
  public static DialogInviterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the registered mapper
    // builds for it. The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<DialogInviterInfoBinding>inflateInternal(inflater, R.layout.dialog_inviter_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view stays unattached.
    return ViewDataBinding.<DialogInviterInfoBinding>inflateInternal(inflater, R.layout.dialog_inviter_info, null, false, component);
  }

  public static DialogInviterInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviterInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_inviter_info; the result is cast to this type.
    return (DialogInviterInfoBinding)bind(component, view, R.layout.dialog_inviter_info);
  }
}
