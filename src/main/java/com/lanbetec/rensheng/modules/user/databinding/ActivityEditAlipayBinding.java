/*
 * Declares the views and bindable state of the edit account screen. countdown, account and
 * updating are protected fields written by the implementation's setters, and only account has a
 * getter here.
 */
package com.lanbetec.rensheng.modules.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityEditAlipayBinding extends ViewDataBinding {

    @NonNull
    public final TextView sendButton;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final TextView accountText;

    @NonNull
    public final CenteredTitleBar toolbar;

    /**
     * countdown has no abstract setter; the implementation adds one that only stores the value.
     */
    @Bindable
    protected int countdown;

    @Bindable
    protected String account;

    public abstract void setAccount(@Nullable String account);

    // getter 方法

    @Nullable
    public String getAccount() {
        return account;
    }

    @Bindable
    protected boolean updating;

    /**
     * Stores the four views that the implementation takes from its bindings array.
     */
    protected ActivityEditAlipayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView sendButton, EditText codeEdit, TextView accountText, CenteredTitleBar toolbar                                                                                               ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.codeEdit = codeEdit;
        this.accountText = accountText;
        this.toolbar = toolbar;
    }

    public abstract void setUpdating(boolean updating);

}
