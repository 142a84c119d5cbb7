/*
 * Pages through picture strings by building a new PictureActivitySingleItemFragment for each
 * position. As a FragmentStatePagerAdapter, it lets pages that leave view be destroyed, with their
 * state saved.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import pl.com.ralmetra.centauros.productV2.fragments.PictureActivitySingleItemFragment

class ProductPictureActivityAdapter(
    fm: FragmentManager,
    val pictures: MutableList<String>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount() = pictures.size

    override fun getItem(position: Int): Fragment = PictureActivitySingleItemFragment.newInstance(
        pictures[position]
    )
}
