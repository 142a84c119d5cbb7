/*
 * Backs a ViewPager with a list of ready-made views: each page is the view at its position, added
 * to the container when instantiated and removed when destroyed, with the view itself as the page
 * key.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of the cart panel: the views that the cart screens add, in their order.
 */
class CartPagerAdapter : PagerAdapter() {

    private val cartViews = ArrayList<View>()

    /**
     * Hands out the live list, not a copy; after changing it, call notifyDataSetChanged so the
     * pager sees the new count.
     */
    fun getCartViews(): ArrayList<View> = cartViews

    override fun getCount(): Int = cartViews.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = cartViews[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
