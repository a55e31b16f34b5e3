/*
 * Binds a balance string and a title to the cash-out screen and passes the logs view to a helper.
 * The setters store a value, OR a dirty bit (balance 0x1, title 0x2) and request a rebind.
 * invalidateAll, called once at the end of the constructor, sets 0x8. executeBindings takes and
 * clears the bits under the lock and updates only the views whose bits are set; the logs view is
 * handled only on the 0x8 pass.
 */
package com.lanbetec.rensheng.modules.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbetec.rensheng.modules.user.BindingIds;
import com.lanbetec.rensheng.modules.user.R;
import com.lanbetec.rensheng.modules.user.data.CashConfig;

import me.dradalin.framework.ui.databinding.a.d;

public class ActivityBalanceCashBindingImpl extends ActivityBalanceCashBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 9 are the views found by id; slots 0 to 3 are read by index in the private
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;//映射view
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);//添加需要的绑定view
        sViewsWithIds.put(R.id.lyt_container, 5);
        sViewsWithIds.put(R.id.list_amount, 6);
        sViewsWithIds.put(R.id.list_type, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.btn_cash, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView balanceText;
    @NonNull
    private final android.widget.TextView logsView;
    // variables
    private long mDirtyFlags = -1L;// 脏标记

    /**
     * mapBindings fills a 10-slot array whose indexes the private constructor relies on.
     */
    public ActivityBalanceCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // 只保存配置，不触发重新绑定
    @Override
    public void setCashConfig(@Nullable CashConfig cashConfig) {
        this.cashConfig = cashConfig;
    }

    /**
     * Bit 0x1 means the balance changed; executeBindings tests it with the 0x9 mask.
     */
    @Override
    public void setBalance(@Nullable String balance) {
        this.balance = balance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.balance);
        super.requestRebind();
    }

    /**
     * Bit 0x2 means the title changed; executeBindings tests it with the 0xa mask.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;//赋默认值
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;//重置
        }
        java.lang.String balanceValue = balance;
        java.lang.String balanceTextVal = null;

        // 0x9 means the balance changed (0x1) or a full invalidate happened (0x8). String
        // concatenation turns a null balance into the text "null", while "12.50" stays "12.50".
        if ((dirtyFlags & 0x9L) != 0) {
            balanceTextVal = balanceValue+"";
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(balanceText, balanceTextVal);//设置余额数据
        }
        // 0xa means the title changed (0x2) or a full invalidate happened (0x8); a null title is
        // passed through as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }

        // Only the pass after invalidateAll carries bit 0x8. This call with the fixed
        // "balance/logs" string therefore runs once per invalidate, not on each balance or title
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            d.a(logsView, "balance/logs");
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
     * Sets 0x8 alone and replaces any pending bits. Because 0x8 is in all three masks, the next
     * pass refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Dispatches on the variable id to the matching setter and returns false for an unknown id.
     * The cash config is stored without a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.balance == variableId) {
            setBalance((java.lang.String) variable);
        }
        else if (BindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BindingIds.cashConfig == variableId) {
            setCashConfig((com.lanbetec.rensheng.modules.user.data.CashConfig) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Index layout: 0 root, 1 logs view, 2 balance text, 3 title text, and 4 to 9 the id-mapped
     * views, handed to the base constructor in its parameter order.
     */
    private ActivityBalanceCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[9],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (android.widget.LinearLayout) bindings[5],
                (ezy.ui.widget.CenteredTitleBar) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[8]

        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[2];
        this.balanceText.setTag(null);
        this.logsView = (android.widget.TextView) bindings[1];
        this.logsView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Nothing is observed, so no field change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
