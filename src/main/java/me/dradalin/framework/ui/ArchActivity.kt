package me.dradalin.framework.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen on one layout: onSetupUI once the layout is set, then onLoadData(true).
 */
open class ArchActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(layoutId)
        onSetupUI()
        onLoadData(true)
    }

    protected open fun setContentLayout(@LayoutRes layoutId: Int) = setContentView(layoutId)

    open fun onSetupUI() {}

    open fun onLoadData(isRefresh: Boolean) {}
}
