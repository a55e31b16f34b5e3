/*
 * Declares the binding for the answer result screen: five views fixed at construction and a
 * bindable AnswerResult, whose setter is left to the implementing class.
 */
package com.lanbetec.rensheng.modules.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.rensheng.modules.user.data.AnswerResult;

import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final ShadowedTextView doneButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CenteredTitleBar toolbar;

  /**
   * Set through setResult, which an implementing class supplies; this class declares no getter for
   * it.
   */
  @Bindable
  protected AnswerResult mResult;

  /**
   * Stores the views it is given without checking them, after passing the component, root and
   * observable-field count to the ViewDataBinding constructor.
   */
  protected ActivityAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowedTextView doneButton, TextView titleView, RecyclerView list, LinearLayout container,
      CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.titleView = titleView;
    this.list = list;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setResult(@Nullable AnswerResult result);
}
