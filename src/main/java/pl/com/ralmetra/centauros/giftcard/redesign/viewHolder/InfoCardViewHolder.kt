/*
 * Fills an informational card with a title, a subtitle and an icon taken from the `InfoCard`, with
 * no click handling.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderGiftCardInfoBinding
import pl.com.ralmetra.centauros.giftcard.redesign.model.InfoCard

class InfoCardViewHolder(
    val binding: ViewHolderGiftCardInfoBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): InfoCardViewHolder {
            return InfoCardViewHolder(
                ViewHolderGiftCardInfoBinding.bind(
                    parent.inflateLayout(
                        R.layout.view_holder_gift_card_info
                    )
                ),
            )
        }
    }

    /**
     * `item.icon` is used as a drawable resource id, not as a URL.
     */
    fun bind(item: InfoCard) {
        binding.title.text = item.title
        binding.subtitle.text = item.subtitle
        binding.icon.setImageResource(item.icon)
    }

}
