/*
 * Declares the binding contract for the activity_answer_result layout. It exposes references to
 * the answer-again and receive buttons, the result list, the result container and the title bar,
 * plus a bindable AnswerResult item. getItem returns the stored field, while setItem is abstract
 * so that a subclass can mark the change and rebind. All static factories pass
 * R.layout.activity_answer_result to ViewDataBinding, either inflating a new tree or binding to an
 * existing view.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixremex.savingpot.modules.user.R;
import com.ixremex.savingpot.modules.user.data.AnswerResult;

import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final ShadowedTextView btnAnswerAgain;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final CenteredTitleBar toolbar;

  /**
   * The item is null until setItem is called, and getItem returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected AnswerResult mItem;

  /**
   * The view parameters match the field order. _localFieldCount tells the base class how many
   * observable fields to watch.
   */
  protected ActivityAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowedTextView btnAnswerAgain, TextView btnReceive, RecyclerView list,
      LinearLayout llResult, CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswerAgain = btnAnswerAgain;
    this.btnReceive = btnReceive;
    this.list = list;
    this.llResult = llResult;
    this.toolbar = toolbar;
  }

  public abstract void setItem(@Nullable AnswerResult item);

  @Nullable
  public AnswerResult getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent, and when attachToRoot is true it also receives the inflated view.
    return ViewDataBinding.<ActivityAnswerResultBinding>inflateInternal(inflater, R.layout.activity_answer_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityAnswerResultBinding>inflateInternal(inflater, R.layout.activity_answer_result, null, false, component);
  }

  public static ActivityAnswerResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_answer_result.
    return (ActivityAnswerResultBinding)bind(component, view, R.layout.activity_answer_result);
  }
}
