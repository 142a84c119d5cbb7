/*
 * Draws one variant row: its name, a color swatch, an availability line, a selection mark and a
 * heart for the favourite state. bind sets every view from scratch and attaches fresh click
 * listeners, so a recycled row keeps nothing from its previous variant.
 */
package pl.com.ralmetra.centauros.productV2.bottomSheets.colorVariants

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.databinding.ViewholderBottomColorVariantItemBinding
import pl.com.ralmetra.centauros.productV2.model.Variant

class ViewHolderColorVariantsBottomItem(
    val binding: ViewholderBottomColorVariantItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        favoriteHelper: FavoriteHelper,
        currentProductId: Int,
        item: Variant,
        onClickFavourite: (productId: Int) -> Unit,
        onSelectItem: (item: Variant) -> Unit
    ) {
        // The row counts as selected when its productId equals the adapter's selected one; it then
        // gets the medium font and a visible background mark.
        val isSelectedItem = currentProductId == item.productId
        val available = item.availability.contains("available")

        binding.description.text = item.name
        binding.description.typeface =
            ResourcesCompat.getFont(
                binding.description.context,
                if (isSelectedItem)
                    R.font.ralmetra_sans_medium
                else
                    R.font.ralmetra_sans_regular
            )

        binding.selectedBackground.visibility = if (isSelectedItem) View.VISIBLE else View.INVISIBLE

        // When the availability text does not contain "available", the diagonal line is shown;
        // otherwise it is GONE.
        binding.diagonalLineColor.visibility = if (available) View.GONE else View.VISIBLE

        // parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException for
        // text it cannot parse.
        binding.color.setImageDrawable(ColorDrawable(Color.parseColor(item.value)))

        binding.productAddToFavourite.setImageResource(
            when (favoriteHelper.isItemInFavorite(item.productId)) {
                false -> R.drawable.ic_heart
                true -> R.drawable.ic_heart_fill
            }
        )

        binding.productAddToFavourite.setOnClickListener {
            onClickFavourite.invoke(item.productId)
        }

        // Tapping the swatch or anywhere on the row selects the variant.
        binding.color.setOnClickListener {
            onSelectItem(item)
        }

        binding.root.setOnClickListener {
            onSelectItem(item)
        }
    }
}
