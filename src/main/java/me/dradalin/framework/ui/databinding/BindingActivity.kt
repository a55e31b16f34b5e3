package me.dradalin.framework.ui.databinding

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.dradalin.framework.ui.ArchActivity

/**
 * An ArchActivity whose layout is bound: binding is ready in onSetupUI.
 */
open class BindingActivity<B : ViewDataBinding>(@LayoutRes layoutId: Int) : ArchActivity(layoutId) {
    lateinit var binding: B

    override fun setContentLayout(layoutId: Int) {
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
    }
}
