/*
 * Supplies two fixed pages to a ViewPager: categories at position 0 titled "KATEGORIE" and brands
 * at position 1 titled "MARKI". getCount and both when blocks must stay in step when a page is
 * added.
 */
package pl.com.ralmetra.centauros.categoryV6.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import pl.com.ralmetra.centauros.categoryV6.fragments.BrandsFragment
import pl.com.ralmetra.centauros.categoryV6.fragments.CategoryFirstLevelFragment

class CategoryPagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fm, behavior) {
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> "KATEGORIE"
            1 -> "MARKI"
            else -> ""
        }
    }

    /**
     * A new fragment is created per call; FragmentPagerAdapter asks only when the manager holds
     * none for that position. Other positions get an empty Fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 ->
                CategoryFirstLevelFragment()
            1 ->
                BrandsFragment()

            else -> Fragment()
        }
    }

    override fun getCount() = 2
}
