/*
 * Draws one variant choice either as a color swatch or as a text label, depending on the variant
 * type string passed in at bind time. Both forms mark the selected choice with a background. Both
 * also show a diagonal line depending on the variant's availability text, and report the variant's
 * productId when tapped.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderProductColorVariantItemBinding
import pl.com.ralmetra.centauros.productV2.model.Variant

class ProductColorVariantViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Bound lazily to itemView on first use, so the view lookup happens once per holder.
     */
    val binding by lazy { ViewholderProductColorVariantItemBinding.bind(itemView) }

    fun bind(isSelected: Boolean, variantType: String, variant: Variant, onClickColorVariant: (Int) -> Unit) {

        with(binding) {
            when (variantType) {
                "color" -> {
                    // variant.value must be a color string that Color.parseColor accepts, such as
                    // a hex value. Otherwise parseColor throws IllegalArgumentException.
                    val drawable = ColorDrawable(Color.parseColor(variant.value))
                    // INVISIBLE rather than GONE keeps the background's space, so swatches stay
                    // the same size whether or not they are selected.
                    selectedBackgroundColor.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
                    color.visibility = View.VISIBLE
                    color.setImageDrawable(drawable)
                    color.setOnClickListener {
                        onClickColorVariant(variant.productId)
                    }
                    diagonalLineColor.visibility = if (!variant.availability.contains("available")) View.VISIBLE else View.GONE
                }
                else -> {
                    selectedBackgroundText.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
                    text.visibility = View.VISIBLE
                    text.text = variant.value
                    text.setOnClickListener {
                        onClickColorVariant(variant.productId)
                    }
                    // Unlike the color branch, a selected label never shows the line, even when
                    // its availability lacks "available". In that case the selected background is
                    // disabled just below instead.
                    diagonalLineText.visibility =
                        if (variant.availability.contains("available") || isSelected)
                            View.GONE
                        else
                            View.VISIBLE
                    selectedBackgroundText.isEnabled =
                        variant.availability.contains("available") && isSelected
                }
            }
        }
    }
}
