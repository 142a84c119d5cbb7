/*
 * Holds a spacer row in the category list. create inflates the space layout inside the parent and
 * wraps its binding. There is no bind step, so the row shows only what its layout defines.
 */
package pl.com.ralmetra.centauros.category.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderCategorySpaceBinding

class SpaceViewHolder(
    val binding: ViewHolderCategorySpaceBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SpaceViewHolder {
            val binding = ViewHolderCategorySpaceBinding.bind(parent.inflateLayout(R.layout.view_holder_category_space))
            return SpaceViewHolder(binding)
        }
    }
}
