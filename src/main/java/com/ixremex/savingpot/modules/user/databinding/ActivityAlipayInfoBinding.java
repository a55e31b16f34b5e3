/*
 * Declares the binding contract for the activity_alipay_info layout. It holds the logout button,
 * avatar image and title bar views, plus a bindable AlipayUser item. Static factories either
 * inflate the layout or attach to an existing view, and all of them funnel into ViewDataBinding
 * with the same layout id. ActivityAlipayInfoBindingImpl supplies setItem and pushes the item's
 * values into the views.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.user.R;
import com.ixremex.savingpot.modules.user.data.AlipayUser;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityAlipayInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CenteredTitleBar toolbar;

  /**
   * setItem in ActivityAlipayInfoBindingImpl stores this, and getItem reads it back unchanged. A
   * null item is allowed and leads to null being passed to the avatar and text views.
   */
  @Bindable
  protected AlipayUser mItem;

  /**
   * The views arrive already found in the inflated tree. _localFieldCount is how many observable
   * fields the base class watches, and ActivityAlipayInfoBindingImpl passes 0.
   */
  protected ActivityAlipayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogout, CircleImageView imgAvatar, CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.imgAvatar = imgAvatar;
    this.toolbar = toolbar;
  }

  public abstract void setItem(@Nullable AlipayUser item);

  @Nullable
  public AlipayUser getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityAlipayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlipayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used as the parent, and attachToRoot decides whether the inflated view is added to
    // it.
    return ViewDataBinding.<ActivityAlipayInfoBinding>inflateInternal(inflater, R.layout.activity_alipay_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlipayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlipayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<ActivityAlipayInfoBinding>inflateInternal(inflater, R.layout.activity_alipay_info, null, false, component);
  }

  public static ActivityAlipayInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlipayInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_alipay_info.
    return (ActivityAlipayInfoBinding)bind(component, view, R.layout.activity_alipay_info);
  }
}
