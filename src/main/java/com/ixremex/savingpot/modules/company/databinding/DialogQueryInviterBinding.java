/*
 * Gives typed access to the dialog_query_inviter layout, which has a close icon, a code entry
 * field and a button. Every inflate and bind factory reaches ViewDataBinding with this layout id.
 * The caller gets back an instance whose three view fields were filled by the concrete subclass's
 * constructor, not by findViewById lookups.
 */
package com.ixremex.savingpot.modules.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.company.R;

public abstract class DialogQueryInviterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivClose;

  /**
   * The subclass passes in views it has already resolved. It passes 0 for _localFieldCount, so the
   * base class tracks no observable fields for this dialog.
   */
  protected DialogQueryInviterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, EditText etCode, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etCode = etCode;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogQueryInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil. When attachToRoot is
    // true, the inflated tree is added to root, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQueryInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQueryInviterBinding>inflateInternal(inflater, R.layout.dialog_query_inviter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQueryInviterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQueryInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the tree is inflated detached, and the caller decides
    // where the returned root goes.
    return ViewDataBinding.<DialogQueryInviterBinding>inflateInternal(inflater, R.layout.dialog_query_inviter, null, false, component);
  }

  public static DialogQueryInviterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQueryInviterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree of this layout. The cast narrows the library's generic
    // result to this type.
    return (DialogQueryInviterBinding)bind(component, view, R.layout.dialog_query_inviter);
  }
}
