/*
 * Binds one tag row either to a filter item or to a sort option. Both variants set the label, the
 * selected state and a bold or normal weight, and make a tap pass the bound item to the listener.
 * Only the filter variant shows a close icon when selected, and only it uses a lighter color for
 * some rows.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.databinding.HolderTagBinding
import pl.com.ralmetra.centauros.filterV6.model.FilterItem
import pl.com.ralmetra.centauros.news.model.PremiereSortOrder

class FilterSelectableViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    /**
     * Created on first access, then reused for every later bind of this holder.
     */
    val binding: HolderTagBinding by lazy { HolderTagBinding.bind(itemView) }
    fun bind(
        item: FilterItem,
        isSelected: Boolean,
        isFilter: Boolean,
        listener: (FilterItem) -> Unit,
    ) {
        with(binding) {
            tagName.text = item.name
            tagName.isSelected = isSelected
            // A selected filter row gets the close icon at the end of the text, with 6 dp of
            // padding.
            setDrawable(isSelected)
            val font = ResourcesCompat.getFont(root.context, R.font.ralmetra_sans_regular)
            tagName.setTypeface(font, if (isSelected) Typeface.BOLD else Typeface.NORMAL)

            tagName.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    when {
                        // An unselected row keeps the darker color when isFilter is true; with
                        // isSelected false and isFilter false it falls to base_500.
                        isSelected -> R.color.base_700
                        isFilter -> R.color.base_700
                        else -> R.color.base_500
                    }
                )
            )
            // Each bind replaces the click listener, so a recycled row reports the item it now
            // shows.
            root.setOnClickListener { listener(item) }
        }
    }

    fun bind(
        item: PremiereSortOrder,
        isSelected: Boolean,
        listener: (PremiereSortOrder) -> Unit
    ) {
        with(binding) {
            tagName.setText(item.textStringId)
            tagName.isSelected = isSelected
            // Sort rows never show the icon, and passing false also resets the padding to zero.
            setDrawable(false)
            val font = ResourcesCompat.getFont(root.context, R.font.ralmetra_sans_regular)
            tagName.setTextColor(ContextCompat.getColor(root.context,R.color.base_700))
            tagName.setTypeface(font,if (isSelected) Typeface.BOLD else Typeface.NORMAL)

            root.setOnClickListener { listener(item) }
        }
    }
    private fun setDrawable(isSelected: Boolean) {
        with(binding.tagName) {
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (isSelected)
                ContextCompat.getDrawable(context, R.drawable.ic_close_filter) else null,
                null
            )
            compoundDrawablePadding = (if (isSelected) 6 else 0).dpToPx
        }
    }
}
