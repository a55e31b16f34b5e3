/*
 * Declares the views and the bindable countdown, phone and code of the edit phone screen. The
 * implementation stores all three, and only phone, through the abstract setPhone, leads to a
 * rebind.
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

public abstract class ActivityEditPhoneBinding extends ViewDataBinding {

    @NonNull
    public final TextView sendButton;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final CenteredTitleBar toolbar;

    @Bindable
    protected int countdown;

    @Bindable
    protected String phone;

    public abstract void setPhone(@Nullable String phone);

    @Bindable
    protected String code;

    /**
     * Keeps the four views that the implementation takes from its bindings array.
     */
    protected ActivityEditPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView sendButton, EditText codeEdit, TextView phoneText, CenteredTitleBar toolbar                                                                                              ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.codeEdit = codeEdit;
        this.phoneText = phoneText;
        this.toolbar = toolbar;
    }

}
