/*
 * A DataBinderMapper that maps nothing. Both getDataBinder overloads return null, getLayoutId
 * returns 0 for any tag and convertBrIdToString returns null, so no view gets a binding from this
 * mapper.
 */
package me.dradalin.framework

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * The framework binds no layout of its own.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? = null
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?): Int = 0
    override fun convertBrIdToString(id: Int): String? = null
}
