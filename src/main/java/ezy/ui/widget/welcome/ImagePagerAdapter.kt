/*
 * Shows a fixed list of image resource ids as full-size, non-clickable pages. Each page is a new
 * image view that instantiateItem adds and destroyItem removes, and that view is also the page
 * key.
 */
package ezy.ui.widget.welcome

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter

class ImagePagerAdapter(
    private val images: Array<Int>
) : PagerAdapter() {

    override fun getCount() = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = AppCompatImageView(container.context)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.isClickable = false
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setImageResource(images[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        container.removeView(obj as View)

    /**
     * Returning POSITION_NONE makes every data change rebuild all pages.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
