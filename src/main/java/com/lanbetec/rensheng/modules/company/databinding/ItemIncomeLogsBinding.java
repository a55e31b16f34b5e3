/*
 * Holds the IncomeLogsItem model slot for an income-log row binding; it declares no view fields
 * and no typed setter.
 */
package com.lanbetec.rensheng.modules.company.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.company.data.IncomeLogsItem;

public abstract class ItemIncomeLogsBinding extends ViewDataBinding {
    @Bindable
    protected IncomeLogsItem mIncomeLogsItem;

    protected ItemIncomeLogsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
