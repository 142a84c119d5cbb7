/*
 * Shows a profile section that pairs one fixed title with a list of category items. create
 * inflates the row layout and wraps it in a view binding, and bind passes the holder's items
 * straight to the othersView custom view.
 */
package pl.com.ralmetra.centauros.profile.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderProfileOthersBinding
import pl.com.ralmetra.centauros.profile.adapter.ProfileAdapterRedesign
import pl.com.ralmetra.centauros.profile.views.CategoriesView

class CategoriesViewHolder(val binding: ViewholderProfileOthersBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(profileOthersHolder: ProfileAdapterRedesign.ProfileOthersHolder) {
        // The label is fixed, so only the items change from one bind to the next.
        binding.othersView.setView(
            title = "Pozostałe",
            elements = profileOthersHolder.items
        )

    }

    companion object {
        fun create(parent: ViewGroup): CategoriesViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_profile_others, false)
            // bind looks up the child views in the inflated root, which gives typed access to
            // othersView.
            return CategoriesViewHolder(ViewholderProfileOthersBinding.bind(view))
        }
    }
}
