/*
 * View holder for an accordion card that shows a title and, when expanded, a description, action
 * button and a CODE_128 barcode of the card number. bind must run first: it stores the data model
 * that expand reads and picks the initial state from startExpanded. expand and unExpand replace
 * the card background, whose elevation argument changes the shadow offset and insets, and toggle
 * the detail views; AccordionView calls them when the selection changes.
 */
package pl.com.ralmetra.centauros.profile.accordion

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import net.codecision.glidebarcode.model.Barcode
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import com.bumptech.glide.Glide as GlideApp
import pl.com.ralmetra.centauros.databinding.ViewholderProfileAccordionBarcodeBinding
import pl.com.ralmetra.centauros.profile.model.AccordionDataModel

class BarcodeViewHolder(val binding: ViewholderProfileAccordionBarcodeBinding) :
    AccordionView.AccordionViewHolder(binding.root) {

    /**
     * Set by bind; expand does nothing while it is null, and unExpand then falls back to a
     * transparent background.
     */
    private var currentDataModel: AccordionDataModel? = null

    fun bind(dataModel: AccordionDataModel) {
        currentDataModel = dataModel
        binding.title.text = dataModel.title
        binding.description.text = dataModel.desc

        // A null cardNumber passes null to Glide instead of a Barcode model.
        GlideApp.with(binding.root.context)
            .load(dataModel.cardNumber?.let { Barcode(it, BarcodeFormat.CODE_128) })
            .into(binding.barcodeImage)
        // The initial background uses elevation 0, so shadow offset, padding and insets are all
        // zero until expand or unExpand replaces it.
        binding.root.background =
            generateBackgroundWithShadow(
                binding.root,
                dataModel.backgroundColorResId,
                8f.dpToPx,
                R.color.accordion_shadow,
                0f.dpToPx,
                Gravity.BOTTOM
            )
        // Falls back to base_600_always when the model gives no text color; the button stroke
        // follows the same color.
        setTextColor(binding.root.resources.getColor(dataModel.textColorResId ?: R.color.base_600_always, null))
        binding.button.text = dataModel.buttonText
        binding.button.setOnClickListener {
            dataModel.onClick?.invoke()
        }
        binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, dataModel.iconResId))
        binding.barcodeLabel.text = dataModel.cardNumber
        if (dataModel.startExpanded) {
            expand()
        } else {
            // Index 0 against selection 2 takes the innerIndex < selectedItemPosition branch, so a
            // collapsed card starts with 24.dpToPx bottom padding.
            unExpand(0, 2)
        }
    }

    private fun setTextColor(color: Int) {
        binding.title.setTextColor(color)
        binding.description.setTextColor(color)
        binding.button.setTextColor(color)
        binding.button.strokeColor = ColorStateList.valueOf(color)
    }


    override fun expand() {
        currentDataModel?.apply {
            binding.root.background =
                generateBackgroundWithShadow(
                    binding.root,
                    backgroundColorResId,
                    8f.dpToPx,
                    R.color.accordion_shadow,
                    1.5f.dpToPx,
                    Gravity.BOTTOM
                )
            // The expanded card clears its inner padding, matching the selected case in
            // AccordionView.setElevation.
            binding.linear.setPadding(0, 0, 0, 0)
            binding.button.show()
            binding.description.show()
            binding.barcodeImageCard.show()
            binding.barcodeLabel.show()
        }
    }

    override fun unExpand(innerIndex: Int, selectedItemPosition: Int) {
        binding.root.background =
            generateBackgroundWithShadow(
                binding.root,
                currentDataModel?.backgroundColorResId ?: R.color.transparent,
                8f.dpToPx,
                R.color.accordion_shadow,
                2f.dpToPx,
                Gravity.BOTTOM
            )
        // Padding goes on the side facing the selected card; when innerIndex equals
        // selectedItemPosition the existing padding is left unchanged.
        if (innerIndex > selectedItemPosition) {
            binding.linear.setPadding(0, 24.dpToPx, 0, 0)
        } else if (innerIndex < selectedItemPosition) {
            binding.linear.setPadding(0, 0, 0, 24.dpToPx)
        }
        binding.button.hide()
        binding.description.hide()
        binding.barcodeImageCard.hide()
        binding.barcodeLabel.hide()
    }

    companion object {
        /**
         * Inflates the barcode layout through the parent and wraps it in its view binding.
         */
        fun create(parent: ViewGroup): BarcodeViewHolder {
            val binding: ViewholderProfileAccordionBarcodeBinding =
                ViewholderProfileAccordionBarcodeBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_profile_accordion_barcode
                    )
                )
            return BarcodeViewHolder(binding)
        }
    }
}
