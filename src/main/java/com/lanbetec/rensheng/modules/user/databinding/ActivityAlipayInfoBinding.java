/*
 * Declares the binding for the Alipay info screen: three view references fixed at construction and
 * a bindable user, whose setter the implementing class supplies.
 */
package com.lanbetec.rensheng.modules.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.user.data.AlipayUser;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityAlipayInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final CenteredTitleBar toolbar;

  /**
   * Written through setUser in the implementing class, which also marks it dirty and schedules the
   * rebind.
   */
  @Bindable
  protected AlipayUser mUser;

  /**
   * Receives views the subclass has already located; the implementing class passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected ActivityAlipayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEdit, CircleImageView avatarView, CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.avatarView = avatarView;
    this.toolbar = toolbar;
  }

  public abstract void setUser(@Nullable AlipayUser user);
}
