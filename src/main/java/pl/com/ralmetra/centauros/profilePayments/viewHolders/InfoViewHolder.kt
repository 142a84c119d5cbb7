/*
 * Shows one info string in a recycler row. create inflates the gift card info layout and wraps its
 * binding, and bind puts the string into the title through setHtmlText.
 */
package pl.com.ralmetra.centauros.profilePayments.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.databinding.ViewHolderProfilePaymentInfoGiftCardBinding

class InfoViewHolder(val binding: ViewHolderProfilePaymentInfoGiftCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: String){
        binding.title.setHtmlText(item)
        // This is set on every bind, after the text, so a recycled row also uses SaveMovementCheck
        // as the title's movement method.
        binding.title.movementMethod = SaveMovementCheck()
    }

    companion object{
        fun create(parent: ViewGroup): InfoViewHolder{
            val binding = ViewHolderProfilePaymentInfoGiftCardBinding.bind(parent.inflateLayout(R.layout.view_holder_profile_payment_info_gift_card))
            return InfoViewHolder(binding)
        }
    }
}
