/*
 * Declares the base of an invite log row binding, holding an inviter record and a click listener
 * as bindable values that a subclass stores and reads.
 */
package com.lanbetec.rensheng.modules.company.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.company.data.MyInviter;

public abstract class ItemInviteLogsBinding extends ViewDataBinding {

    @Bindable
    protected MyInviter mItem;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ItemInviteLogsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
