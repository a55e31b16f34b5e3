/*
 * Declares the binding for the answer screen: five views fixed at construction and three bindable
 * values, answered, hasNext and the current Questions. The implementing class writes their setters
 * together with the rebind scheduling.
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

import com.lanbetec.rensheng.modules.user.data.Questions;

import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CenteredTitleBar toolbar;

  /**
   * Only a setter is declared for answered; the value is read back by the implementing class when
   * it binds.
   */
  @Bindable
  protected boolean mAnswered;

  @Bindable
  protected boolean mHasNext;

  @Bindable
  protected Questions mQuestions;

  /**
   * Argument order must match the casts in the implementing constructor, which passes bindings
   * slots 4, 3, 7, 6 and 5 in that order.
   */
  protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submitButton, TextView actionView, RecyclerView list, LinearLayout container,
      CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.actionView = actionView;
    this.list = list;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setAnswered(boolean answered);

  public abstract void setHasNext(boolean hasNext);

  public boolean isHasNext() {
    return mHasNext;
  }

  public abstract void setQuestions(@Nullable Questions questions);

  @Nullable
  public Questions getQuestions() {
    return mQuestions;
  }
}
