/* Replacement for the ezy toolkit's fragment switcher (not served by any registry), written from its callers in this app. */
package ezy.ui.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows one named fragment at a time in [container]. A fragment is created by [provider] the first time its name
 * is shown and added with the name as tag; switching hides the others in the container, so each keeps its state.
 */
class ProvidedFragmentSwitcher(
    private val activity: FragmentActivity,
    @IdRes private val container: Int,
    private val provider: Provider
) {
    interface Provider {
        fun provide(name: String): Fragment
    }

    var currentName: String? = null
        private set

    fun show(name: String) {
        val fm = activity.supportFragmentManager
        val existing = fm.findFragmentByTag(name)
        val transaction = fm.beginTransaction()
        fm.fragments.filter { it.id == container && it !== existing && !it.isHidden }.forEach { transaction.hide(it) }
        if (existing == null) transaction.add(container, provider.provide(name), name) else transaction.show(existing)
        if (fm.isStateSaved) transaction.commitAllowingStateLoss() else transaction.commitNow()
        currentName = name
    }
}
