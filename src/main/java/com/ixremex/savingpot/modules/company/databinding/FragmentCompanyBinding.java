/*
 * Exposes the company screen layout as typed fields: a pull-to-refresh root, the inviter avatar,
 * share and invite buttons, a rate label, a progress bar and content containers. It also holds a
 * bindable CompanyIndex item. Callers inflate or bind through the static factories and then call
 * setItem. The concrete subclass reads the item's fields and pushes them into views, including
 * views it keeps private and does not expose here.
 */
package com.ixremex.savingpot.modules.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.company.R;
import com.ixremex.savingpot.modules.company.data.CompanyIndex;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.background.ShadowedTextView;

public abstract class FragmentCompanyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final ShadowedTextView btnShare;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvRate;

  @Bindable
  protected CompanyIndex mItem;

  /**
   * Field order must match the subclass's casts of its bindings array. body and llContent are both
   * LinearLayouts, so swapping them would compile and run but point each field at the other view.
   */
  protected FragmentCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, TextView btnInvite, ShadowedTextView btnShare,
      CircleImageView imgAvatar, ImageView ivHead, LinearLayout llContent, ProgressBar progressbar,
      SmartRefreshLayout refresh, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnInvite = btnInvite;
    this.btnShare = btnShare;
    this.imgAvatar = imgAvatar;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.progressbar = progressbar;
    this.refresh = refresh;
    this.tvRate = tvRate;
  }

  /**
   * The implementation stores the item and schedules a rebind, so views change on the next
   * executeBindings pass, not during this call.
   */
  public abstract void setItem(@Nullable CompanyIndex item);

  @Nullable
  public CompanyIndex getItem() {
    // Returns null until setItem is called, and again after setItem(null).
    return mItem;
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanyBinding>inflateInternal(inflater, R.layout.fragment_company, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and no attach, so the caller adds the returned root view
    // where it is needed.
    return ViewDataBinding.<FragmentCompanyBinding>inflateInternal(inflater, R.layout.fragment_company, null, false, component);
  }

  public static FragmentCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_company view. The cast narrows the library result to this
    // type.
    return (FragmentCompanyBinding)bind(component, view, R.layout.fragment_company);
  }
}
