package me.dradalin.framework.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A fragment on one layout: onSetupUI once its view exists, then onLoadData(true).
 */
open class ArchFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupUI()
        onLoadData(true)
    }

    open fun onSetupUI() {}

    open fun onLoadData(isRefresh: Boolean) {}
}
