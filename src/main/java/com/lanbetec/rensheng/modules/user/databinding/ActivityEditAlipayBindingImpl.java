/*
 * Binds the account string and an updating flag to the edit account screen. setUpdating ORs 0x2
 * and setAccount ORs 0x4, and each then requests a rebind; invalidateAll, run by the constructor,
 * sets 0x8. executeBindings derives the toolbar title from updating when bit 0x2 or 0x8 is set,
 * and writes the account text when 0x4 or 0x8 is set. countdown is only stored.
 */
package com.lanbetec.rensheng.modules.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbetec.rensheng.modules.user.BindingIds;
import com.lanbetec.rensheng.modules.user.R;

public class ActivityEditAlipayBindingImpl extends ActivityEditAlipayBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 are the views found by id; slots 0 to 2 are taken by index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;//映射view
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_code, 3);//添加需要的绑定view
        sViewsWithIds.put(R.id.btn_send, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;// 脏标记

    public ActivityEditAlipayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, matching the private constructor's casts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // 只保存数值，不触发重新绑定
    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;//赋默认值
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;//重置
        }
        //主要是绑定账号，标题
        boolean updating = this.updating;
        String title = null;
        // 0xa means updating changed (0x2) or a full invalidate happened (0x8). Example: updating
        // true picks R.string.update_alipay and false picks R.string.binding_alipay, both loaded
        // from the toolbar's resources.
        final long MASK_UPDATE_TITLE = 0xaL;
        if ((dirtyFlags & MASK_UPDATE_TITLE) != 0) {
            if ((dirtyFlags & MASK_UPDATE_TITLE) != 0) {
                if (updating) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            title = updating ? this.toolbar.getResources().getString(R.string.update_alipay) : this.toolbar.getResources().getString(R.string.binding_alipay);
        }
        String accountValue = account;
        String accountText = null;
        // 0xc means the account changed (0x4) or a full invalidate happened (0x8); a null account
        // is passed straight to the text view.
        final long MASK_ACCOUNT = 0xcL;
        if ((dirtyFlags & MASK_ACCOUNT) != 0) {
            accountText = accountValue;
        }
        if ((dirtyFlags & MASK_ACCOUNT) != 0) {
            TextViewBindingAdapter.setText(this.accountText, accountText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setTitle(title);// 更新时显示 update_alipay，否则显示 binding_alipay
        }
    }

    @Override
    public boolean hasPendingBindings() {
        //有脏标记时需要重新绑值
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x8, which lies in both masks, so the next pass rewrites both the title and the
     * account.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * countdown and updating are unboxed from the Object, so a null or wrongly typed value throws.
     * An unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.countdown == variableId) {
            setCountdown((int) variable);
        }
        else if (BindingIds.updating == variableId) {
            setUpdating((boolean) variable);
        }
        else if (BindingIds.account == variableId) {
            setAccount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Index layout: 0 root, 1 toolbar, 2 account text, 3 code edit, 4 send button. The toolbar and
     * account text tags are cleared because both views receive bound values.
     */
    private ActivityEditAlipayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[4],
                (android.widget.EditText) bindings[3],
                (android.widget.TextView) bindings[2],
                (ezy.ui.widget.CenteredTitleBar) bindings[1]

        );
        this.accountText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * No fields are observed, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x2 feeds the title mask 0xa.
     */
    @Override
    public void setUpdating(boolean updating) { // 修改账号
        this.updating = updating;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.updating);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds the account mask 0xc.
     */
    @Override
    public void setAccount(@Nullable String Account) {
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.account);
        super.requestRebind();
    }
}
