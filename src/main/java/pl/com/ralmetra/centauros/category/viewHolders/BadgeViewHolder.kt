/*
 * Shows one DashboardCapsuleResponse as a colored card with its name. Taps on the card go to
 * CategoryListener.onClickOpen with the item's redirect URL and name. The companion create
 * inflates the badge layout without attaching it to the parent, as RecyclerView expects, and wraps
 * it in its binding.
 */
package pl.com.ralmetra.centauros.category.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.category.interfaces.CategoryListener
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardCapsuleResponse
import pl.com.ralmetra.centauros.databinding.ViewHolderCategoryBadgeBinding

class BadgeViewHolder(
    val binding: ViewHolderCategoryBadgeBinding,
    val listener: CategoryListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DashboardCapsuleResponse) {
        binding.name.text = item.name
        binding.card.setCardBackgroundColor(item.color.saveParseColor())

        // Replaced on every bind, so a recycled holder always reports the item it currently shows.
        binding.card.setOnClickListener { listener.onClickOpen(item.redirectUrl, item.name) }
    }

    companion object {
        fun create(parent: ViewGroup, listener: CategoryListener): BadgeViewHolder {
            val binding = ViewHolderCategoryBadgeBinding.bind(
                parent.inflateLayout(R.layout.view_holder_category_badge, false)
            )
            return BadgeViewHolder(binding, listener)
        }
    }
}
