/*
 * Binds a phone number to the edit phone screen. setPhone ORs 0x4 and requests a rebind, and
 * invalidateAll from the constructor sets 0x8. executeBindings writes the phone text whenever
 * either bit is set. countdown and code are only stored by their setters.
 */
package com.lanbetec.rensheng.modules.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbetec.rensheng.modules.user.BindingIds;
import com.lanbetec.rensheng.modules.user.R;

public class ActivityEditPhoneBindingImpl extends ActivityEditPhoneBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are the views found by id; slots 0 and 1 are taken by index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;//映射view
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);//添加需要的绑定view
        sViewsWithIds.put(R.id.edt_code, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // variables
    private long mDirtyFlags = -1L;// 脏标记

    public ActivityEditPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // 只保存数值，不触发重新绑定
    public void setCountdown(int countdownValue) {
        this.countdown = countdownValue;
    }

    // 只保存验证码，不触发重新绑定
    public void setCode(@Nullable String code) {
        this.code = code;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;//赋默认值
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;//重置
        }
        java.lang.String phoneText = null;
        String phoneValue = phone;
        // 0xc means the phone changed (0x4) or a full invalidate happened (0x8). The first pass
        // after construction always writes the current phone, null included.
        if ((dirtyFlags & 0xcL) != 0) {
            phoneText = phoneValue;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, phoneText);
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
     * Sets 0x8 alone, which the 0xc mask accepts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Routes the code, countdown and phone ids to their setters. countdown is unboxed, so a null
     * value throws, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.code == variableId) {
            setCode((java.lang.String) variable);
        }
        else if (BindingIds.countdown == variableId) {
            setCountdown((int) variable);
        }
        else if (BindingIds.phone == variableId) {
            setPhone((java.lang.String)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Index layout: 0 root, 1 phone text, 2 toolbar, 3 code edit, 4 send button. Only the phone
     * text and root tags are cleared, since no other view receives a bound value.
     */
    private ActivityEditPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[4],
                (android.widget.EditText) bindings[3],
                (android.widget.TextView) bindings[1],
                (ezy.ui.widget.CenteredTitleBar) bindings[2]

        );
        this.phoneText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
     * Bit 0x4 is the bit executeBindings tests with 0xc.
     */
    @Override
    public void setPhone(@Nullable String phone) {
        this.phone = phone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.phone);
        super.requestRebind();
    }
}
