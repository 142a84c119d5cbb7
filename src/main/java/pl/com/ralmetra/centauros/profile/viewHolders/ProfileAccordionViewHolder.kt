/*
 * Hosts a nested RecyclerView of accordion entries. On every call bind builds a fresh
 * ProfileAccordionAdapter from the holder's dataArray, then selects the first entry flagged
 * startExpanded.
 */
package pl.com.ralmetra.centauros.profile.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderProfileAccordionBinding
import pl.com.ralmetra.centauros.profile.accordion.ProfileAccordionAdapter
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign

class ProfileAccordionViewHolder(private val binding: ViewholderProfileAccordionBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Because it is lateinit, it exists only after the first bind, and each bind replaces it
     * rather than updating it.
     */
    private lateinit var adapter: ProfileAccordionAdapter

    fun bind(profileUserInfo: ProfileAdapterRedesign.ProfileAccordionHolder) {
        adapter = ProfileAccordionAdapter(profileUserInfo.dataArray)
        binding.accordionRv.adapter = adapter

        //index of selected item in adapter
        val selected = profileUserInfo.dataArray.indexOfFirst {
                item ->  item.startExpanded
        }

        // indexOfFirst gives -1 when no entry has startExpanded, and that -1 is passed on
        // unchanged. With flags [false, true, true] it gives 1, so only the first flagged entry is
        // selected.
        binding.accordionRv.setSelectedItem(selected)
    }

    companion object {
        fun create(parent: ViewGroup): ProfileAccordionViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_profile_accordion, false)
            return ProfileAccordionViewHolder(ViewholderProfileAccordionBinding.bind(view))
        }
    }
}
