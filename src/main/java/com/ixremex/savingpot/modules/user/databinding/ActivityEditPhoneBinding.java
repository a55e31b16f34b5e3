/*
 * Binding base for the activity_edit_phone layout: it exposes the code input, the send button and
 * the toolbar as final fields, keeps the bindable phoneOld value, and provides the inflate and
 * bind entry points. The subclass constructor hands over the three views in the order btnSend,
 * edtCode, toolbar. It also implements setPhoneOld, so a new value is stored and shown on the next
 * rebind.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.user.R;

import ezy.ui.widget.CenteredTitleBar;

import java.lang.String;

/**
 * Holds the views of activity_edit_phone: the current phone (phoneOld), the code input, the send button
 * and the toolbar.
 */
public abstract class ActivityEditPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final CenteredTitleBar toolbar;

  @Bindable
  protected String mPhoneOld;

  protected ActivityEditPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend,
      EditText edtCode,
      CenteredTitleBar toolbar) {
    // The subclass passes 0 local fields, as no observable object is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.edtCode = edtCode;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value in mPhoneOld and schedule a rebind; a null value is allowed.
   */
  public abstract void setPhoneOld(@Nullable String phoneOld);

  @Nullable
  public String getPhoneOld() {
    return mPhoneOld;
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout params come from root when given; attachToRoot decides whether the view is also added
    // to it.
    return ViewDataBinding.<ActivityEditPhoneBinding>inflateInternal(inflater, R.layout.activity_edit_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the caller places the returned root view itself.
    return ViewDataBinding.<ActivityEditPhoneBinding>inflateInternal(inflater, R.layout.activity_edit_phone, null, false, component);
  }

  public static ActivityEditPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_edit_phone, as that layout id is passed on.
    return (ActivityEditPhoneBinding)bind(component, view, R.layout.activity_edit_phone);
  }
}
