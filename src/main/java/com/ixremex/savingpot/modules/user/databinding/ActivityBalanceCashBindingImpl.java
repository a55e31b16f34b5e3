/*
 * Connects the balance cash-out screen to its balance and fee strings. Each setter stores its
 * value and sets its own dirty bit. executeBindings then updates only the views whose bits, or the
 * refresh bit 0x8, are set. The static map gives fixed bindings slots to the toolbar, container,
 * lists and button. The other views are found by tag and are also kept as fields.
 */
package com.ixremex.savingpot.modules.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixremex.savingpot.modules.user.BR;
import com.ixremex.savingpot.modules.user.R;
import com.ixremex.savingpot.modules.user.data.CashConfig;

public class ActivityBalanceCashBindingImpl extends ActivityBalanceCashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Id-to-slot map: toolbar 4, container 5, amount list 6, type list 7, cash button 8. Slots 0
    // to 3 are the tagged views bound by executeBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.lyt_container, 5);
    sViewsWithIds.put(R.id.list_amount, 6);
    sViewsWithIds.put(R.id.list_type, 7);
    sViewsWithIds.put(R.id.btn_cash, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityBalanceCashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 sizes the bindings array so that slots 0 to 8 all fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityBalanceCashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (ezy.ui.widget.CenteredTitleBar) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // tvCashRule is slot 3, a tagged view, so its tag is cleared here like the other bound views.
    this.tvCashRule.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the full refresh; it matches every mask tested in executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Dispatches on the variable id. Ids other than balance, fee and config return false.
    if (BR.balance == variableId) {
      setBalance((java.lang.String) variable);
    }
    else if (BR.fee == variableId) {
      setFee((java.lang.String) variable);
    }
    else if (BR.config == variableId) {
      setConfig((com.ixremex.savingpot.modules.user.data.CashConfig) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBalance(@Nullable String Balance) {
    this.mBalance = Balance;
    synchronized(this) {
        // Bit 0x1 marks the balance as changed.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.balance);
    super.requestRebind();
  }

  @Override
  public void setFee(@Nullable String Fee) {
    this.mFee = Fee;
    synchronized(this) {
        // Bit 0x2 marks the fee as changed.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fee);
    super.requestRebind();
  }

  @Override
  public void setConfig(@Nullable CashConfig Config) {
    // Only stores the reference. It sets no dirty bit and asks for no rebind, and executeBindings
    // never reads the config.
    this.mConfig = Config;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock keeps changes made during this pass for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    java.lang.String balance = mBalance;
    java.lang.String fee = mFee;
    java.lang.String strBalance = null;

    // Mask 0x9 is the balance bit or the refresh bit. String concatenation turns a null balance
    // into the text "null".
    if ((dirtyFlags & 0x9L) != 0) {
      strBalance = "" + balance;
    }

    if ((dirtyFlags & 0x8L) != 0) {
      // This route is applied only on a full refresh, because the value is a constant and needs no
      // update when a variable changes.
      me.dradalin.framework.ui.databinding.adapters.ViewAdapter.adapt_route(this.mboundView1, "balance/logs");
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strBalance);
    }
    // Mask 0xa is the fee bit or the refresh bit. For example, after setFee alone the flags are
    // 0x2, so only this text is updated, because 0x2 & 0x9 is 0.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCashRule, fee);
    }
  }
}
