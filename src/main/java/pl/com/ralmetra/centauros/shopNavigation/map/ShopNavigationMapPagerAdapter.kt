/*
 * Serves a fixed list of fragments built with addFragment, positions following insertion order;
 * nothing notifies the pager of later additions, so fragments are added before the adapter is
 * attached.
 */
package pl.com.ralmetra.centauros.shopNavigation.map

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ShopNavigationMapPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private val fragmentList = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
