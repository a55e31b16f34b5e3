/*
 * Binding base for the activity_real_name_auth layout: it exposes the button and the toolbar as
 * final fields, keeps the bindable isAuthenticated flag, and provides the inflate and bind entry
 * points. The subclass constructor hands over the two views and implements setIsAuthenticated,
 * which stores the flag and schedules a rebind so the texts follow it.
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

import ezy.ui.widget.CenteredTitleBar;

/**
 * Holds the views of activity_real_name_auth: the identity state text, the button (to the Alipay binding)
 * and the toolbar.
 */
public abstract class ActivityRealNameAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final CenteredTitleBar toolbar;

  @Bindable
  protected boolean mIsAuthenticated;

  protected ActivityRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn,
      CenteredTitleBar toolbar) {
    // The subclass passes 0 local fields, since nothing observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.toolbar = toolbar;
  }

  public abstract void setIsAuthenticated(boolean isAuthenticated);

  /**
   * Returns the last value set, or false before any.
   */
  public boolean getIsAuthenticated() {
    return mIsAuthenticated;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout params come from root when given; attachToRoot decides whether the view is also added
    // to it.
    return ViewDataBinding.<ActivityRealNameAuthBinding>inflateInternal(inflater, R.layout.activity_real_name_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityRealNameAuthBinding>inflateInternal(inflater, R.layout.activity_real_name_auth, null, false, component);
  }

  public static ActivityRealNameAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_real_name_auth, as that layout id is passed on.
    return (ActivityRealNameAuthBinding)bind(component, view, R.layout.activity_real_name_auth);
  }
}
