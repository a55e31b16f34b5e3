/*
 * Declares the binding contract for the activity_answer layout. It exposes view references for the
 * two buttons, the list, the container and the title bar. It also holds three bindable inputs: a
 * Questions item and the isHasPre and isHasNext flags. The getters return the stored fields, while
 * the setters are abstract; ActivityAnswerBindingImpl implements them and marks each change dirty
 * before rebinding. All static inflate and bind factories resolve to R.layout.activity_answer
 * through ViewDataBinding.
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
import com.ixremex.savingpot.modules.user.data.Questions;

import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView btnPre;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final CenteredTitleBar toolbar;

  @Bindable
  protected Questions mItem;

  /**
   * Both flags are primitives, so they read false until set. The subclass uses isHasPre for btnPre
   * and isHasNext to choose the btn label.
   */
  @Bindable
  protected boolean mIsHasPre;

  @Bindable
  protected boolean mIsHasNext;

  /**
   * The view parameters follow the declared field order. ActivityAnswerBindingImpl takes each view
   * from its bindings array by slot.
   */
  protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, TextView btnPre, RecyclerView list, LinearLayout lytContainer,
      CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnPre = btnPre;
    this.list = list;
    this.lytContainer = lytContainer;
    this.toolbar = toolbar;
  }

  public abstract void setItem(@Nullable Questions item);

  @Nullable
  public Questions getItem() {
    return mItem;
  }

  public abstract void setIsHasPre(boolean isHasPre);

  public boolean getIsHasPre() {
    return mIsHasPre;
  }

  public abstract void setIsHasNext(boolean isHasNext);

  public boolean getIsHasNext() {
    return mIsHasNext;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, null, false, component);
  }

  public static ActivityAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_answer.
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }
}
