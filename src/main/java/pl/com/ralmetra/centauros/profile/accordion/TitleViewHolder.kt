/*
 * Binds one accordion title card and switches it between expanded and collapsed looks. bind stores
 * the model and fills the title, description, points, button and icon. It applies one text colour
 * to every text view and to the button outline, then calls expand or unExpand according to
 * startExpanded. Both of those methods rebuild the background with generateBackgroundWithShadow
 * from the stored model, passing 1.5dp or 2dp as the fifth argument, so they depend on bind having
 * run first. Collapsing hides the button and description, and expanding shows them again and
 * clears the padding.
 */
package pl.com.ralmetra.centauros.profile.accordion

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderProfileAccordionTitleBinding
import pl.com.ralmetra.centauros.profile.model.AccordionDataModel

class TitleViewHolder(
    val binding: ViewholderProfileAccordionTitleBinding
) : AccordionView.AccordionViewHolder(binding.root) {

    /**
     * Kept so expand and unExpand can rebuild the background without taking a model argument; it
     * stays null until the first bind.
     */
    private var currentDataModel: AccordionDataModel? = null

    fun bind(dataModel: AccordionDataModel) {
        // Stored first because expand, which bind calls at its end, does nothing while this is
        // null.
        currentDataModel = dataModel
        binding.title.setText(dataModel.title)
        binding.description.setText(dataModel.desc)
        binding.root.background = generateBackgroundWithShadow(
            binding.root,
            dataModel.backgroundColorResId,
            8f.dpToPx,
            R.color.accordion_shadow,
            0f.dpToPx,
            80
        )
        // Falls back to base_600_always when the model gives no text colour.
        setTextColor(binding.root.resources.getColor(dataModel.textColorResId ?: R.color.base_600_always, null))
        // A null value or valueDescription leaves whatever text the view already held, including
        // text from an earlier bind of a recycled holder.
        dataModel.value?.let {
            binding.points.setText(it)
        }
        dataModel.valueDescription?.let {
            binding.pointDescription.setText(it)
        }
        binding.button.setText(dataModel.buttonText)
        binding.button.setOnClickListener {
            dataModel.onClick?.invoke()
        }
        binding.icon.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                dataModel.iconResId
            )
        )
        if (dataModel.startExpanded) {
            expand()
        } else {
            // Index 0 is below position 2, so this takes the bottom-padding branch and an
            // initially collapsed card gets 24dp of bottom padding.
            unExpand(0, 2)
        }
    }

    private fun setTextColor(color: Int) {
        binding.title.setTextColor(color)
        binding.description.setTextColor(color)
        binding.points.setTextColor(color)
        binding.pointDescription.setTextColor(color)
        binding.button.setTextColor(color)
        binding.button.strokeColor = ColorStateList.valueOf(color)
    }

    override fun expand() {
        currentDataModel?.let {
            binding.root.background = generateBackgroundWithShadow(
                binding.root,
                it.backgroundColorResId,
                8f.dpToPx,
                R.color.accordion_shadow,
                1.5f.dpToPx,
                80
            )
            binding.linear.setPadding(0, 0, 0, 0)
            binding.button.show()
            binding.description.show()
        }
    }

    /**
     * Padding depends on which side of the selected item this card lies: a card after it gets 24dp
     * on top, a card before it gets 24dp at the bottom, and equal indices keep the current
     * padding.
     */
    override fun unExpand(innerIndex: Int, selectedItemPosition: Int) {
        // Uses a transparent colour when no model has been bound yet.
        binding.root.background = generateBackgroundWithShadow(
            binding.root,
            currentDataModel?.backgroundColorResId ?: R.color.transparent,
            8f.dpToPx,
            R.color.accordion_shadow,
            2f.dpToPx,
            80
        )
        if (innerIndex > selectedItemPosition)
            binding.linear.setPadding(0, 24.dpToPx, 0, 0)
        else if (innerIndex < selectedItemPosition)
            binding.linear.setPadding(0, 0, 0, 24.dpToPx)
        binding.button.hide()
        binding.description.hide()
    }

    companion object {
        fun create(parent: ViewGroup): TitleViewHolder {
            val binding = ViewholderProfileAccordionTitleBinding.bind(parent.inflateLayout(R.layout.viewholder_profile_accordion_title))
            return TitleViewHolder(binding)
        }
    }
}
