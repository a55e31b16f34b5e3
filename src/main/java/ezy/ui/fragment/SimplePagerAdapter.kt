/*
 * Feeds a ViewPager with fragments that are made once per page and afterwards only shown or
 * hidden, never removed. instantiateItem and destroyItem queue add, show and hide steps on one
 * shared pending transaction, and finishUpdate commits and clears it, so each startUpdate to
 * finishUpdate pass becomes a single commit. setPrimaryItem moves menu visibility and the
 * user-visible hint to the current page.
 */
package ezy.ui.fragment

import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

class SimplePagerAdapter constructor(
    private val fm: FragmentManager,
    private val titles: Array<String>,
    private val provider: (Int) -> Fragment
) : PagerAdapter() {

    private var mCurrentTransaction: FragmentTransaction? = null
    private var mCurrentPrimaryItem: Fragment? = null
    /**
     * Page cache indexed by position and sized to the titles; entries are filled on first use and
     * never cleared.
     */
    private val mFragments: Array<Fragment?> = Array(titles.size) { null }

    companion object {
        var DEBUG = false
        private var TAG = "ezy"
    }

    fun get(position: Int) = mFragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    override fun getCount() = titles.size

    override fun startUpdate(container: ViewGroup) {
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (mCurrentTransaction == null) {
            mCurrentTransaction = fm.beginTransaction()
        }

        val itemId = position.toLong()
        val name = nameIt(container.id, itemId)
        // Lookup order is cache, then the fragment manager by tag (which finds pages again after
        // re-creation), then provider; for example, container id 7 and position 2 give the tag
        // "ezy:tabs:7:2".
        val fragment = mFragments[position] ?: fm.findFragmentByTag(name) ?: provider(position)

        mFragments[position] = fragment
        mCurrentTransaction?.run {
            // A fragment added on an earlier pass is only shown again, not added twice.
            if (!fragment.isAdded) {
                add(container.id, fragment, name)
                log("Adding item #${itemId}: f=${fragment}")
            }
            show(fragment)
        }
        // Pages other than the primary one start with their menu and visible hint turned off.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false)
            fragment.userVisibleHint = false
        }
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (mCurrentTransaction == null) {
            mCurrentTransaction = fm.beginTransaction()
        }
        (obj as Fragment).run {
            log("hide item #${position}: f=${obj} v=${obj.view}")
            // the fragment is only hidden, so its view and state are kept
            mCurrentTransaction!!.hide(obj)
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        if (fragment != mCurrentPrimaryItem) {
            mCurrentPrimaryItem?.run {
                setMenuVisibility(false)
                userVisibleHint = false
            }
            fragment.run {
                setMenuVisibility(true)
                userVisibleHint = true
            }
            mCurrentPrimaryItem = fragment
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        mCurrentTransaction?.run {
            // The commit is allowed after state is saved, so a late pager update does not throw.
            commitAllowingStateLoss()
            mCurrentTransaction = null
        }
    }

    override fun isViewFromObject(view: View, obj: Any) = (obj as Fragment).view == view

    /**
     * No pager state is kept; pages come back through their tags in the fragment manager.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }

    private fun log(content: String) {
        if (DEBUG) Log.v(TAG, content)
    }

    private fun nameIt(viewId: Int, id: Long) = "ezy:tabs:$viewId:$id"
}
