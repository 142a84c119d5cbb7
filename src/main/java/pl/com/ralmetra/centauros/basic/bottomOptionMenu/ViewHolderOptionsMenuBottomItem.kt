/*
 * Fills one bottom-menu row from an OptionsMenuBottomItem, resolving its colour resources against
 * the row's context.
 */
package pl.com.ralmetra.centauros.basic.bottomOptionMenu

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.ViewholderBottomOptionsItemBinding

/**
 * View Holder dla pojedynczej opcji - adpater [OptionsMenuBottomAdapter]
 *
 * @param binding to obsługa widoku pojedyńczaego rzędu, manipulcja danymi
 */
class ViewHolderOptionsMenuBottomItem(
    val binding: ViewholderBottomOptionsItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(optionItem: OptionsMenuBottomItem) {
        with(binding) {
            description.text = optionItem.name
            // textColor and iconColor are colour resource IDs, turned into colour values here.
            description.setTextColor(ContextCompat.getColor(root.context, optionItem.textColor))
            icon.setImageResource(optionItem.image)
            // The colour filter tints the whole icon drawable with iconColor.
            icon.setColorFilter(ContextCompat.getColor(root.context, optionItem.iconColor))
            // Set on every bind so a recycled row runs the current item's onClick.
            root.setOnClickListener {
                optionItem.onClick()
            }
        }
    }

}
