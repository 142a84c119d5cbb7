/*
 * Hosts a nested RecyclerView of badges. Each bind hands the Badges item's list to a BadgeAdapter
 * owned by this holder, and that adapter receives the same CategoryListener for its rows.
 */
package pl.com.ralmetra.centauros.category.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.category.adapters.BadgeAdapter
import pl.com.ralmetra.centauros.category.interfaces.CategoryListener
import pl.com.ralmetra.centauros.category.model.CategoryAdapterModels
import pl.com.ralmetra.centauros.databinding.ViewHolderCategoryBadgesBinding

class BadgesViewHolder (
    val binding: ViewHolderCategoryBadgesBinding,
    val listener: CategoryListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and reused across binds, so recycling this row does not build a new
     * adapter.
     */
    val adapter: BadgeAdapter = BadgeAdapter(listener)

    fun bind(item: CategoryAdapterModels.Badges) {
        binding.recyclerView.adapter = adapter
        adapter.submitList(item.list)
        // Redraws every nested row, whatever submitList itself changed.
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun create(parent: ViewGroup, listener: CategoryListener): BadgesViewHolder {
            val binding = ViewHolderCategoryBadgesBinding.bind(
                parent.inflateLayout(R.layout.view_holder_category_badges, false)
            )

            return BadgesViewHolder(binding, listener)
        }
    }
}
