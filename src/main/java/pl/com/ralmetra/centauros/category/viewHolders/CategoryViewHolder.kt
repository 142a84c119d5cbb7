/*
 * Draws one row of the category list and sends its clicks to a CategoryListener. bind first puts
 * the row back to a default look. It then changes the color, icon and arrow image by item type and
 * sets the click action that matches the type. The companion create inflates the row layout inside
 * the parent and wraps it with the listener, so the adapter gets a ready holder.
 */
package pl.com.ralmetra.centauros.category.viewHolders

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.category.interfaces.CategoryListener
import pl.com.ralmetra.centauros.category.model.CategoryAdapterModels
import pl.com.ralmetra.centauros.category.model.CategoryType
import pl.com.ralmetra.centauros.databinding.ViewHolderCategoryBinding

class CategoryViewHolder(
    val binding: ViewHolderCategoryBinding,
    val listener: CategoryListener
) : RecyclerView.ViewHolder(binding.root){

    fun bind(item: CategoryAdapterModels.Category) {

        // Holders are reused for other items, so every bind must undo what an earlier item
        // changed. Without these resets, a recycled row could keep an earlier item's promo icon,
        // hidden arrow or primary color.
        binding.categoryName.text = item.name
        binding.categoryName.show()
        binding.iconCategory.hide()
        binding.categoryNameBold.hide()
        binding.haveChildrenImg.show()
        binding.categoryName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.base_700))
        // PROMOTION, REDIRECT and NEWSPAPER rows always open redirectUrl. CAMPAIGNS and all other
        // types open item.category when it is non-null. Otherwise they fall back to the same
        // redirectUrl call.
        when (item.type) {
            CategoryType.PROMOTION -> {
                binding.categoryName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.primary_400
                    )
                )
                binding.iconCategory.setImageResource(R.drawable.ic_promo)
                binding.iconCategory.show()

                binding.root.setOnClickListener {
                    listener.onClickOpen(item.redirectUrl, item.name)
                }
            }
            // This type is the only one that hides haveChildrenImg. Every other type keeps the
            // arrow shown by the reset above.
            CategoryType.REDIRECT -> {
                binding.haveChildrenImg.hide()
                binding.root.setOnClickListener {
                    listener.onClickOpen(item.redirectUrl, item.name)
                }
            }
            // This branch has the same click logic as the else branch and keeps the default look.
            CategoryType.CAMPAIGNS -> {

                binding.root.setOnClickListener {
                    if(item.category != null) {
                        listener.onClickCategory(item.category)
                    } else {
                        listener.onClickOpen(item.redirectUrl, item.name)
                    }
                }
            }
            CategoryType.NEWSPAPER -> {
                binding.iconCategory.setImageResource(R.drawable.ic_book)
                binding.iconCategory.show()

                binding.root.setOnClickListener {
                    listener.onClickOpen(item.redirectUrl, item.name)
                }
            }
            else -> {
                binding.root.setOnClickListener {
                    if(item.category != null) {
                        listener.onClickCategory(item.category)
                    } else {
                        listener.onClickOpen(item.redirectUrl, item.name)
                    }
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: CategoryListener): CategoryViewHolder {
            // The layout is inflated into the parent first, and bind then attaches the generated
            // binding to that view.
            val binding = ViewHolderCategoryBinding.bind(parent.inflateLayout(R.layout.view_holder_category))
            return CategoryViewHolder(binding, listener)
        }
    }
}
