/*
 * Renders a list row that offers to switch the article's language: bind picks a label and a flag
 * from the item's LanguageType, and a tap on the button is forwarded to the shared
 * InspirationContentListener. The holder is built through create, which inflates and binds the
 * layout, and bind runs again each time the row is reused.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentButtonLanguageBinding
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel
import pl.com.ralmetra.centauros.inspiration.viewmodel.LanguageType

class InspirationContentButtonLanguageViewHolder(
    val binding: ViewholderInspirationContentButtonLanguageBinding,
    val listener: InspirationContentListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: InspirationContentListener) =
            InspirationContentButtonLanguageViewHolder(
                ViewholderInspirationContentButtonLanguageBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_inspiration_content_button_language)
                ),
                listener
            )
    }

    fun bind(item: InspirationContentItemsModel.LanguageButton) {
        // Only UA selects the Polish label and the Polish flag below; every other LanguageType
        // falls to the Ukrainian label and flag.
        binding.text.text = if (item.type == LanguageType.UA) {
            "Artykuł jest w języku polskim"
        } else {
            "Стаття українською мовою"
        }
        binding.imageView.setImageDrawable(
            if (item.type == LanguageType.UA) {
                binding.root.context.getDrawable(R.drawable.ic_flag_pl)
            } else {
                binding.root.context.getDrawable(R.drawable.ic_flag_ua)
            }
        )
        // The click passes no item data, only the changeLanguage call.
        binding.button.setOnClickListener {
            listener.changeLanguage()
        }
    }
}
