/*
 * Declares the views and bindable variables of the balance cash-out screen for an implementation
 * subclass to fill. The constructor stores the seven views it is handed. The subclass supplies the
 * setters for balance, title and cash config, which write the protected fields and may schedule
 * rebinds.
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

import com.lanbetec.rensheng.modules.user.data.CashConfig;

import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityBalanceCashBinding extends ViewDataBinding {

    @NonNull
    public final TextView cashButton; // 提现按钮

    @NonNull
    public final RecyclerView amountList;

    @NonNull
    public final RecyclerView typeList;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final CenteredTitleBar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @Bindable
    protected CashConfig cashConfig;

    @Bindable
    protected String balance;

    @Nullable
    public String getBalance() {
        return balance;
    }

    public abstract void setBalance(@Nullable String balance);

    @Bindable
    protected String title;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because it
     * observes no fields.
     */
    protected ActivityBalanceCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView cashButton, RecyclerView amountList, RecyclerView typeList, LinearLayout containerLayout, CenteredTitleBar toolbar, TextView titleText, TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashButton = cashButton;
        this.amountList = amountList;
        this.typeList = typeList;
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    public abstract void setTitle(@Nullable String title);


    public abstract void setCashConfig(@Nullable CashConfig config);

    @Nullable
    public CashConfig getCashConfig() {
        return cashConfig;
    }

}
