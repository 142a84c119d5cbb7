/*
 * Binds one OptionsMenuBottomItem into a row, setting the text, its color, the icon and the icon's
 * tint from color resources through the row's context.
 */
package pl.com.ralmetra.centauros.basic.dialog.bottomOptionMenu

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.ViewholderBottomOptionsItemBinding

class ViewHolderOptionsMenuBottomItem(
    val binding: ViewholderBottomOptionsItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(optionItem: OptionsMenuBottomItem){
        binding.description.text = optionItem.name
        binding.description.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                optionItem.textColor
            )
        )
        binding.icon.setImageResource(optionItem.image)
        binding.icon.setColorFilter(
            ContextCompat.getColor(
                binding.root.context,
                optionItem.iconColor
            )
        )
        // Replaces any listener left from an earlier binding, so a recycled row always runs the
        // action of the item bound last.
        binding.root.setOnClickListener {
            optionItem.onClick()
        }
    }
}
