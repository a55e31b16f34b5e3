/*
 * Binds an answer result object to the answer result screen. mapBindings turns the inflated layout
 * into a ten-slot view array, and the private constructor takes the views out of it. setResult, or
 * setVariable with BindingIds.result, stores the result, marks it dirty and asks for a rebind.
 * executeBindings then reads coin, time text and error from the result and writes them to the
 * views. The dirty flags are the only state shared between the setters and executeBindings,
 * guarded by synchronized(this), and the constructor ends with invalidateAll so the first pass
 * always runs.
 */
package com.lanbetec.rensheng.modules.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbetec.rensheng.modules.user.BindingIds;
import com.lanbetec.rensheng.modules.user.R;

import me.dradalin.framework.ui.databinding.a.d;

public class ActivityAnswerResultBindingImpl extends ActivityAnswerResultBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array. Slots 6 to 9 hold the views found by id,
     * while slots 0 to 5 are the views the private constructor reads by index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;//映射view
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);//添加需要的绑定view
        sViewsWithIds.put(R.id.btn_answer_again, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.btn_receive, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.TextView coinView;
    @NonNull
    private final android.widget.TextView errorNumView;
    @NonNull
    private final android.widget.TextView timeView;
    // variables
    private long mDirtyFlags = -1L;// 脏标记

    /**
     * mapBindings walks root and fills an array of 10 views, whose indexes must match the casts in
     * the private constructor.
     */
    public ActivityAnswerResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x1 marks the result as changed. It is set under the lock so that an executeBindings
     * running at the same moment cannot clear it unseen, and requestRebind schedules the pass that
     * reads it.
     */
    @Override
    public void setResult(@Nullable com.lanbetec.rensheng.modules.user.data.AnswerResult Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.result);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter called during this pass
        // leaves its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;//赋默认值
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;//重置
        }
        //数据变脏，需要从Result对象中取出对应的数据
        java.lang.String errorNum = null;
        java.lang.String timeText = null;
        java.lang.String coinText = null;
        boolean noCoin = false;
        boolean hasCoin = false;
        com.lanbetec.rensheng.modules.user.data.AnswerError error= null;
        com.lanbetec.rensheng.modules.user.data.AnswerResult Result = mResult;
        double coinValue = 0;
        // 0x3 covers both a new result (0x1) and invalidateAll (0x2). A null result leaves
        // coinValue at 0, so coinText is "0.0", noCoin is true, and timeText and errorNum stay
        // null. Example: a coin of 2.5 gives "2.5", hasCoin true and noCoin false, while a
        // negative coin makes both flags false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Result != null) {
                coinValue = Result.getCoin();
                timeText = Result.getTimeText();
                error = Result.getError();
            }
            coinText = coinValue+""; // 钱数
            noCoin = coinValue == 0;
            hasCoin = coinValue > 0;
            if (error != null) {
                errorNum = error.getNum();//有错误则获取错误数
            }
        }
        // container receives hasCoin and scrollView receives noCoin, so for any non-negative coin
        // exactly one of the two gets true.
        if ((dirtyFlags & 0x3L) != 0) {
            // 按金币数切换容器和滚动区域
            d.b(container, hasCoin);
            d.b(scrollView, noCoin);
            TextViewBindingAdapter.setText(timeView, timeText);
            TextViewBindingAdapter.setText(errorNumView, errorNum);
            TextViewBindingAdapter.setText(coinView, coinText);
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
     * Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone still passes the 0x3 test,
     * and every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true only for BindingIds.result; any other id changes nothing and returns false. A
     * value that is not an AnswerResult fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.result == variableId) {
            setResult((com.lanbetec.rensheng.modules.user.data.AnswerResult) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Index layout: 0 root layout, 1 scroll view, 2 error count text, 3 container, 4 time text, 5
     * coin text, and 6 to 9 the id-mapped views. The super call receives slots 7, 9, 8, 3 and 6 in
     * its parameter order. The setTag(null) calls clear the layout tags once the views are held.
     */
    private ActivityAnswerResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ezy.ui.background.ShadowedTextView) bindings[7],
                (android.widget.TextView) bindings[9],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (android.widget.LinearLayout) bindings[3],
                (ezy.ui.widget.CenteredTitleBar) bindings[6]

        );
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.coinView = (android.widget.TextView) bindings[5];
        this.coinView.setTag(null);
        this.errorNumView = (android.widget.TextView) bindings[2];
        this.errorNumView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        setRootTag(root);//xml的根view
        invalidateAll();
    }

    /**
     * The local field count is 0, so no observable field is registered and there is never a change
     * to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
