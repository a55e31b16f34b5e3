/*
 * Shows a cash-out result on screen. setCashResult, or setVariable with BindingIds.result, stores
 * the result, sets dirty bit 0x1 and requests a rebind, and the constructor's invalidateAll sets
 * 0x2 for the first pass. executeBindings reads the description, fee, channel and amount from the
 * result and writes them to one text view and three ThreeTextView rows.
 */
package com.lanbetec.rensheng.modules.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbetec.rensheng.modules.user.BindingIds;
import com.lanbetec.rensheng.modules.user.R;
import com.lanbetec.rensheng.modules.user.data.CashResult;

import ezy.ui.widget.ThreeTextView;

public class ActivityBalanceCashResultBindingImpl extends ActivityBalanceCashResultBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are the views found by id; slots 0 to 4 are taken by index in the private
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;//映射view
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);//添加需要的绑定view
        sViewsWithIds.put(R.id.btn_done, 6);

    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TextView descText;

    @NonNull
    private final ThreeTextView amountView;

    @NonNull
    private final ThreeTextView feeView;

    @NonNull
    private final ThreeTextView channelView;
    // variables
    private long mDirtyFlags = -1L;// 脏标记

    public ActivityBalanceCashResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Notifies BindingIds.result, the same id that setVariable dispatches on.
     */
    @Override
    public void setCashResult(@Nullable CashResult result) {
        this.cashResult = result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.result);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;//赋默认值
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;//重置
        }
        //数据变脏，需要从Result对象中取出对应的数据
        java.lang.String feeText = null;
        java.lang.String descValue = null;
        com.lanbetec.rensheng.modules.user.data.CashResult result = cashResult;
        String channelTextVal = null;
        String amountText = null;

        // 0x3 means a new result (0x1) or a full invalidate (0x2). With a null result every value
        // stays null, and the prefixing gives "¥null" for both fee and amount. A fee of "2.00"
        // becomes "¥2.00". Description and channel are shown without a prefix.
        if ((dirtyFlags & 0x3L) != 0) {
            if (result != null) {
                descValue = result.getDesc();
                feeText = result.getFee();
                channelTextVal = result.getChannel();
                amountText = result.getAmount();
            }
            feeText ="¥"+feeText;// 手续费
            amountText ="¥"+amountText;// 金额
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(descText, descValue);// 描述
            TextViewBindingAdapter.setText(amountView, amountText);// 金额
            TextViewBindingAdapter.setText(feeView, feeText);// 手续费
            TextViewBindingAdapter.setText(this.channelView, channelTextVal);// 提现渠道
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
     * Assigns 0x2 and drops any pending 0x1; 0x2 still matches the 0x3 mask, so all four views
     * refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false and changes nothing for any id other than BindingIds.result.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.result == variableId) {
            setCashResult((com.lanbetec.rensheng.modules.user.data.CashResult) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Index layout: 0 root, 1 description, 2 amount, 3 fee, 4 channel, 5 toolbar, 6 done button.
     * The setTag(null) calls clear the layout tags once the views are held.
     */
    private ActivityBalanceCashResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[6],
                (ezy.ui.widget.CenteredTitleBar) bindings[5]

        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[1];
        this.descText.setTag(null);
        this.amountView = (ThreeTextView) bindings[2];
        this.amountView.setTag(null);
        this.feeView = (ThreeTextView) bindings[3];
        this.feeView.setTag(null);
        this.channelView = (ThreeTextView) bindings[4];
        this.channelView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * No observable fields are registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
