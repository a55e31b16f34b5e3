/*
 * Inflates the fragment's layout through data binding in onCreateView. As a result, binding is set
 * before ArchFragment's onViewCreated calls onSetupUI.
 */
package me.dradalin.framework.ui.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.dradalin.framework.ui.ArchFragment

/**
 * An ArchFragment whose layout is bound: binding is ready in onSetupUI.
 */
open class BindingFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : ArchFragment(layoutId) {
    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Bound LiveData follows the view's lifecycle, not the fragment's, so it stops updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
