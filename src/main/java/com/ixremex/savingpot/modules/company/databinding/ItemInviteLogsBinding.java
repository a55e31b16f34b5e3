/*
 * Abstract binding for the item_invite_logs layout, whose item a concrete subclass stores through
 * setItem. Instances come either from inflating that layout or from binding a view already
 * inflated from it. Each inflate or bind overload without a component passes DataBindingUtil's
 * default component to its sibling. The sibling hands R.layout.item_invite_logs to
 * ViewDataBinding, which builds the concrete class.
 */
package com.ixremex.savingpot.modules.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.company.R;
import com.ixremex.savingpot.modules.company.data.InviteLogsItem;

/**
 * Holds only the InviteLogsItem for item_invite_logs; it exposes no view fields.
 */
public abstract class ItemInviteLogsBinding extends ViewDataBinding {
  @Bindable
  protected InviteLogsItem mItem;

  protected ItemInviteLogsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed straight on
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable InviteLogsItem item);

  @Nullable
  public InviteLogsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInviteLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInviteLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new root is added to root is decided by attachToRoot alone.
    return ViewDataBinding.<ItemInviteLogsBinding>inflateInternal(inflater, R.layout.item_invite_logs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInviteLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a view tree.
    return ViewDataBinding.<ItemInviteLogsBinding>inflateInternal(inflater, R.layout.item_invite_logs, null, false, component);
  }

  public static ItemInviteLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_invite_logs.
    return (ItemInviteLogsBinding)bind(component, view, R.layout.item_invite_logs);
  }
}
