/*
 * Holds the done button, the toolbar and the bindable cash result for the cash-out result screen.
 * The subclass implements setCashResult, which stores the result and schedules the rebind that
 * fills the other views.
 */
package com.lanbetec.rensheng.modules.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.user.data.CashResult;

import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityBalanceCashResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView doneButton;

    @NonNull
    public final CenteredTitleBar toolbar;

    @Bindable
    protected CashResult cashResult;

    /**
     * The two views are fixed at construction and never reassigned.
     */
    protected ActivityBalanceCashResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView doneButton, CenteredTitleBar toolbar                                                                                                                                               ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.toolbar = toolbar;
    }

    public abstract void setCashResult(@Nullable CashResult result);

}
