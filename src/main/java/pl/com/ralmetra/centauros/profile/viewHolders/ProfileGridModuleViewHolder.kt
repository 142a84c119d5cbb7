/*
 * Builds the list row that shows profile modules in a two-column grid. create inflates the row
 * layout, and bind wires a nested RecyclerView each time a row is bound. bind gives the row a
 * fresh ProfileGridModuleAdapter and a GridLayoutManager, then passes it the holder's list, so no
 * grid state is carried between binds.
 */
package pl.com.ralmetra.centauros.profile.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderProfileGridModuleBinding
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign
import pl.com.ralmetra.centauros.profile.adapter.ProfileGridModuleAdapter

class ProfileGridModuleViewHolder(val binding: ViewholderProfileGridModuleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(profileGridModuleHolder: ProfileAdapterRedesign.ProfileGridModuleHolder) {
        // Although declared lazy, the adapter is built at its first use on the next line, so every
        // bind makes a new one.
        val adapter by lazy {
            ProfileGridModuleAdapter()
        }
        binding.gridModuleRv.adapter = adapter
        binding.gridModuleRv.layoutManager = GridLayoutManager(binding.root.context, 2)
        // Items are pushed only after the adapter and layout manager are attached to the
        // RecyclerView.
        adapter.updateItems(profileGridModuleHolder.list)
    }

    companion object {
        fun create(parent: ViewGroup): ProfileGridModuleViewHolder {
            val binding = ViewholderProfileGridModuleBinding.bind(
                parent.inflateLayout(
                    R.layout.viewholder_profile_grid_module
                )
            )
            return ProfileGridModuleViewHolder(binding)
        }
    }
}
