/*
 * Shows one brand slider item as an image loaded with Picasso. Taps anywhere on the row go to
 * CategoryListener.onClickBrand with that item. The companion create inflates the brand layout
 * unattached and binds it.
 */
package pl.com.ralmetra.centauros.category.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.category.interfaces.CategoryListener
import pl.com.ralmetra.centauros.category.model.BrandSliderItem
import pl.com.ralmetra.centauros.databinding.ViewHolderCategoryBrandBinding

class BrandViewHolder(val binding: ViewHolderCategoryBrandBinding, val listener: CategoryListener) : RecyclerView.ViewHolder(binding.root){
    fun bind(item: BrandSliderItem) {
        with(binding){
            // The URL passes through ImageUtils.fixUrl first; the empty camera drawable shows
            // while loading and stays if the load fails.
            Picasso.get().load(ImageUtils.fixUrl(item.image)).placeholder(R.drawable.camera_empty_product).error(R.drawable.camera_empty_product).into(imageView)

            // Set again on each bind so a recycled view reports the brand it now displays.
            root.setOnClickListener { listener.onClickBrand(item) }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: CategoryListener): BrandViewHolder {
            val binding = ViewHolderCategoryBrandBinding.bind(
                parent.inflateLayout(R.layout.view_holder_category_brand, false)
            )

            return BrandViewHolder(binding, listener)
        }
    }
}
