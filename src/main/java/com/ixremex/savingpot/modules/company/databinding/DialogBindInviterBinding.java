/*
 * Holds the bind-inviter dialog's five views as final fields and declares no binding variables, so
 * callers set the views directly. The inflate overloads pass R.layout.dialog_bind_inviter to
 * ViewDataBinding.inflateInternal, and bind passes an existing view to the base lookup. The
 * overloads without a component fill in DataBindingUtil's default component.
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

/**
 * Abstract; the company mapper builds DialogBindInviterBindingImpl for the tag
 * "layout/dialog_bind_inviter_0".
 */
public abstract class DialogBindInviterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView btnCancel;

  /**
   * The avatar is a CircleImageView from the hdodenhof library, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNickname;

  /**
   * The parameter order is the order in which the Impl passes the views from its slot array.
   */
  protected DialogBindInviterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, TextView btnCancel, CircleImageView imgAvatar, ImageView ivClose, TextView tvNickname) {
    // The base class must be built before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnCancel = btnCancel;
    this.imgAvatar = imgAvatar;
    this.ivClose = ivClose;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static DialogBindInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies the layout params and, if attachToRoot is true, the
    // inflated view is added to it.
    return ViewDataBinding.<DialogBindInviterBinding>inflateInternal(inflater, R.layout.dialog_bind_inviter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindInviterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<DialogBindInviterBinding>inflateInternal(inflater, R.layout.dialog_bind_inviter, null, false, component);
  }

  public static DialogBindInviterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindInviterBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup goes by the view's layout tag; the cast assumes the view came from
    // dialog_bind_inviter.
    return (DialogBindInviterBinding)bind(component, view, R.layout.dialog_bind_inviter);
  }
}
