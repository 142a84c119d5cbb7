/*
 * Fills one category row from a CategoryDataModel. On every call bind sets the visibility of each
 * optional child first, then the text, the title margins, the icon and the click handling. Because
 * of this a recycled row shows none of the previous model's optional parts. The caller supplies
 * the last flag, which only controls the separator.
 */
package pl.com.ralmetra.centauros.profile.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderProfileOthersItemBinding
import pl.com.ralmetra.centauros.profile.model.CategoryDataModel

class CategoryItemViewHolder(val binding: ViewholderProfileOthersItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(dataModel: CategoryDataModel, last: Boolean) {

        with(binding) {
            // The separator is hidden for the last row, so no line follows the final item.
            separator.visibility = when (last) {
                true -> View.GONE
                else -> View.VISIBLE
            }

            icon.visibility = when(dataModel.iconResId) {
                null -> View.GONE
                else -> View.VISIBLE
            }

            // Only a null upperLabel hides the label; an empty string keeps it visible and sets
            // its text to empty.
            upperLabel.visibility = when(dataModel.upperLabel) {
                null -> View.GONE
                else -> View.VISIBLE
            }

            arrow.visibility = when(dataModel.showArrow) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            defaultLabel.visibility = when(dataModel.defaultLabelVisible) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            title.text = dataModel.title

            dataModel.upperLabel?.let {
                upperLabel.text = it
            }

            // The top margin leaves room for the upper label: a non-empty label gives 31dp, while
            // a null or empty one gives 16dp, and the other three sides are always 16dp. For
            // example, upperLabel "X" gives margins of (16, 31, 16, 16) dp converted to pixels,
            // while "" gives (16, 16, 16, 16).
            val params = title.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                16.dpToPx,
                when(dataModel.upperLabel) {
                    null -> 16.dpToPx
                    else -> when(dataModel.upperLabel!!.isNotEmpty()) {
                        true -> 31.dpToPx
                        else -> 16.dpToPx
                    }
                },
                16.dpToPx,
                16.dpToPx)

                // Assigning layoutParams again makes the view request a new layout, so the changed
                // margins take effect.
                title.layoutParams = params


            // The drawable is loaded through the root's resources with no theme. When iconResId is
            // null the old image stays, but the icon view has already been hidden.
            dataModel.iconResId?.let { iconResId ->
                val icon = binding.root.resources.getDrawable(iconResId, null)
                binding.icon.setImageDrawable(icon)
            }

            // A click listener is attached only when the model supplies onClick; otherwise it is cleared.
            dataModel.onClick?.let { callback ->
                binding.root.setOnClickListener {
                    callback.invoke()
                }
            } ?: binding.root.setOnClickListener(null)
        }
    }

    companion object {
        fun create(parent: ViewGroup): CategoryItemViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_profile_others_item, false)
            return CategoryItemViewHolder(ViewholderProfileOthersItemBinding.bind(view))
        }
    }
}
