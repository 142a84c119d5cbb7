/*
 * Adapter for the grid inside the profile's grid module row. It reads items from BaseAdapter's
 * listToShow, and each item is a ProfileGridModuleItemHolder shown by a ProfileModuleViewHolder
 * built from a freshly inflated binding.
 */
package pl.com.ralmetra.centauros.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.databinding.ViewholderProfileModuleBinding
import pl.com.ralmetra.centauros.profile.viewHolders.ProfileModuleViewHolder

class ProfileGridModuleAdapter : BaseAdapter() {
    /**
     * viewType is ignored because every item reports 0, so one layout serves the whole grid.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewholderProfileModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileModuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any entry in listToShow that is not a ProfileGridModuleItemHolder fails the cast below.
        val data = listToShow[position]
        (holder as ProfileModuleViewHolder).bind(data as ProfileGridModuleItemHolder)
    }

    class ProfileGridModuleItemHolder(
        val iconResId: Int?,
        val backgroundColorResId: Int?,
        val description: String,
        val onClick: () -> Unit
    ) : BaseHolder {
        // All grid items share a single view type.
        override var viewType: Int = 0
            /**
             * The private setter keeps callers from changing the type after construction.
             */
            private set

        override fun areContentsSame(newItem: Any): Boolean {
            // Only description is compared, so items with the same text but a different icon or
            // color count as unchanged.
            return description == (newItem as ProfileGridModuleItemHolder).description
        }
    }
}
