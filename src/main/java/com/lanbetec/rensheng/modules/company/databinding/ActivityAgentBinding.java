/*
 * Declares the public face of the agent screen's binding. It holds six views with ids as final
 * fields, fixed at construction, plus a bindable CompanyIndex that concrete subclasses must accept
 * through setCompanyIndex.
 */
package com.lanbetec.rensheng.modules.company.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.company.data.CompanyIndex;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityAgentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnProfitLogs;

  @NonNull
  public final ShadowedTextView btnShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final CenteredTitleBar toolbar;

  /**
   * Written by the subclass setter and read when bindings execute; null is allowed.
   */
  @Bindable
  protected CompanyIndex mCompanyIndex;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the six views are
   * stored exactly as given.
   */
  protected ActivityAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnProfitLogs, ShadowedTextView btnShare, LinearLayout llContent,
      ProgressBar progressbar, SmartRefreshLayout refresh, CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfitLogs = btnProfitLogs;
    this.btnShare = btnShare;
    this.llContent = llContent;
    this.progressbar = progressbar;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  public abstract void setCompanyIndex(@Nullable CompanyIndex companyIndex);
}
