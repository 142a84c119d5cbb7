/*
 * Binds one first-level category row: loads its image with Picasso and routes taps by category id.
 * Id 0 is a "show all" entry with a bundled drawable and onShowAllClick. The two negative ids
 * declared at the bottom lead to the gift card and additional-category callbacks, and any other id
 * goes to onChildClick with the row binding.
 */
package pl.com.ralmetra.centauros.categoryV6.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.databinding.HolderCategoryFirstLvlBinding

class CategoryViewHolder(
    itemView: View,
    private val categoryFirstLvlActionListener: CategoryFirstLvlAdapter.CategoryFirstLvlActionListener
) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(category: Category) {
        with(HolderCategoryFirstLvlBinding.bind(itemView)) {
            // Id 0 has no photo URL to use, so the local drawable is shown instead.
            if (category.id == 0)
                Picasso.get().load(R.drawable.category_show_all).into(categoryImage)
            else
                Picasso.get().load(ImageUtils.fixUrl(category.photoUrlSmall)).into(categoryImage)
            categoryName.text = category.name
            // Set on every bind, replacing the previous listener, so a recycled row acts on its
            // current category.
            root.setOnClickListener {

                when (category.id) {
                    ID_EKP_CATEGORY -> {
                        categoryFirstLvlActionListener.showGiftCard()
                    }
                    ADDITIONAL_CATEGORY -> {
                        categoryFirstLvlActionListener.onAdditionalCategoryClick(category.navigateUrl)
                    }
                    0 -> {
                        categoryFirstLvlActionListener.onShowAllClick()
                    }
                    else -> {
                        // Passes this binding, the row's views, together with the category.
                        categoryFirstLvlActionListener.onChildClick(category, this)
                    }
                }
            }
        }

    }
}

/**
 * Compared with category.id in bind; a category carrying one of these ids reaches its special
 * callback instead of onChildClick.
 */
private const val ADDITIONAL_CATEGORY = -980988
private const val ID_EKP_CATEGORY = -980989
