/*
 * Exposes only a protected IncomeLogsItem slot for a row binding; it declares no view fields, so
 * no views are reachable through this type.
 */
package com.lanbetec.rensheng.modules.company.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbetec.rensheng.modules.company.data.IncomeLogsItem;

public abstract class ItemAgentIncomeLogsBinding extends ViewDataBinding {
    @Bindable
    protected IncomeLogsItem mIncomeLogsItem;

    protected ItemAgentIncomeLogsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
