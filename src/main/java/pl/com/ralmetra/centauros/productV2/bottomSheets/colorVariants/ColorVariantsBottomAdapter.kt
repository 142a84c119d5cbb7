/*
 * Feeds a list of color variants into rows and marks the row whose productId matches
 * selectedVariant. Each row gets two callbacks. A row tap goes through the member onSelectItem,
 * which stores the choice, rebinds all rows and then tells the caller. A heart tap hands the
 * caller the variant's productId and the row position known at bind time.
 */
package pl.com.ralmetra.centauros.productV2.bottomSheets.colorVariants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.databinding.ViewholderBottomColorVariantItemBinding
import pl.com.ralmetra.centauros.productV2.model.Variant

class ColorVariantsBottomAdapter(
    private val favoriteHelper: FavoriteHelper,
    var selectedVariant: Variant,
    private val onClickFavouriteIcon: (productId: Int, position: Int) -> Unit,
    private val onSelectItem: (Variant) -> Unit
) : ListAdapter<Variant, ViewHolderColorVariantsBottomItem>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderColorVariantsBottomItem {
        return ViewHolderColorVariantsBottomItem(
            ViewholderBottomColorVariantItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolderColorVariantsBottomItem, position: Int) {
        val item = getItem(position)
        // Inside the lambda, onSelectItem(it) resolves to the member function rather than to the
        // property, so the selection is stored before the caller is told.
        holder.bind(
            favoriteHelper,
            selectedVariant.productId,
            item,
            onClickFavourite = { onClickFavouriteIcon(item.productId, position) },
            onSelectItem = { onSelectItem(it) }
        )
    }

    internal fun onSelectItem(variant: Variant) {
        selectedVariant = variant
        // Both the old and the new selected rows change how they look, so every row is rebound
        // against the new selectedVariant.
        notifyDataSetChanged()
        onSelectItem.invoke(variant)
    }
}

/**
 * Every old and new pair passes as the same item, so areContentsTheSame alone decides whether a
 * row gets a change update.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Variant>() {
    override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean {
        return oldItem == newItem
    }
}
