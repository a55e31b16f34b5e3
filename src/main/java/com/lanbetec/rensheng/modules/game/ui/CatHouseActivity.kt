/*
 * Hosts two CatHouseFragment pages, created with type 1 and type 2, in a ViewPager. It keeps a
 * custom tab row and a sliding indicator in step with the pager. Tab clicks move the pager. Pager
 * scrolling moves the indicator, and page selection re-highlights tabs through updateTabSelection.
 * The fragments list is built once, when the activity is constructed, and the adapter lambda reads
 * from it by index.
 */
package com.lanbetec.rensheng.modules.game.ui

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lanbetec.rensheng.modules.game.R
import ezy.handy.extension.DimenExt
import ezy.ui.extension.click
import ezy.ui.fragment.SimplePagerAdapter
import kotlinx.android.synthetic.main.activity_cat_house.*
import me.dradalin.framework.extenstion.ui.TitleBarExt
import me.dradalin.framework.ui.ArchActivity

class CatHouseActivity : ArchActivity(R.layout.activity_cat_house)
{

    private val fragments = listOf(
            CatHouseFragment.newInstance(1),
            CatHouseFragment.newInstance(2)
    )

    /**
     * Selects and bolds only the child equal to view and clears all the others, so passing a view
     * that is not in lyt_tab deselects every tab.
     */
    private fun updateTabSelection(view: View) {
        for (i in 0 until lyt_tab.childCount) {
            val child = lyt_tab.getChildAt(i)
            child.isSelected = child == view
            if (child is TextView) {
                child.paint.isFakeBoldText = child.isSelected
            }
        }
    }

    private fun bindTabClick(i: Int) {
        lyt_tab.getChildAt(i).click {
            view_pager.setCurrentItem(i, true)
            updateTabSelection(it)
        }
    }

    private fun initTabs() {
        for (i in 0 until lyt_tab.childCount) {
            val view = lyt_tab.getChildAt(i)
            bindTabClick(i)
            // Highlights the first tab at start to match the pager's initial page 0.
            if (i == 0) {
                updateTabSelection(view)
            }
        }
    }

    override fun onSetupUI() {
        TitleBarExt.setup(toolbar, this)
        // The title order must match the order of the fragments list, because both are indexed by
        // page position.
        view_pager.adapter = SimplePagerAdapter(supportFragmentManager, arrayOf("高级猫舍","普通猫舍")) { fragments[it] }
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Moves the indicator 116dp per page, so halfway from page 0 to page 1 (0 + 0.5)
                // gives 58dp.
                tab_indicator.translationX = (position + positionOffset) * DimenExt.dip(this@CatHouseActivity, 116F)
            }

            override fun onPageSelected(position: Int) {
                // The position indexes lyt_tab children directly, so tab order must follow page
                // order.
                updateTabSelection(lyt_tab.getChildAt(position))
            }
        })
        initTabs()
    }
}
