/*
 * Shows one gift card as a row: masked number, card image, balance formatted by CurrencyUtils,
 * expiry as MM/yyyy and a status banner. create inflates the layout and passes the listener
 * through. bind fills the views from the GiftCardItem and wires the more button to call the
 * listener with that card. Unlike the payment card row, the border is the same base_250 at 1 for
 * every card.
 */
package pl.com.ralmetra.centauros.profilePayments.viewHolders

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.databinding.ViewHolderProfilePaymentGiftCardBinding

class PaymentGiftCardViewHolder(val binding: ViewHolderProfilePaymentGiftCardBinding, val listener: (GiftCardItem) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {



    fun bind(card: GiftCardItem) {

        binding.mainView.strokeColor = ContextCompat.getColor(binding.root.context, R.color.base_250)
        binding.mainView.strokeWidth = 1.toDp

        binding.cardNumber.text = card.cardNumberMask
        binding.imageCard.loadUrlPicasso(ImageUtils.fixUrl(card.cardImageUrl))
        binding.balance.text = CurrencyUtils.getPrice(card.cardBalance)

        // cardExpireDate must start in the form yyyy-MM-dd'T'HH:mm:ss, or parse throws
        // ParseException. Any trailing text, such as fractions of a second, is ignored. A value
        // whose month part is 05 and whose year part is Y shows as 05/Y. Both formats are built on
        // each bind with the default locale.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val monthYearFormat = SimpleDateFormat("MM/yyyy", Locale.getDefault())
        val date = simpleDateFormat.parse(card.cardExpireDate)
        binding.date.text = monthYearFormat.format(date)

        // Soon-expired is checked first, so a card with both flags set shows the soon-expired
        // text. With neither flag set, the banner is hidden.
        if(card.cardIsExpiredSoon){
            binding.infoCard.show()
            binding.textViewInfoCard.text = binding.root.context.getString(R.string.status_card_soon_expired)
        } else if(card.cardIsExpired){
            binding.infoCard.show()
            binding.textViewInfoCard.text = binding.root.context.getString(R.string.status_card_expired)
        } else{
            binding.infoCard.hide()
        }

        // Tapping more passes the bound card to the listener, and the row itself takes no other
        // action.
        binding.more.setOnClickListener { listener.invoke(card) }
    }

    companion object {
        fun create(parent: ViewGroup, listener: (GiftCardItem) -> Unit): PaymentGiftCardViewHolder {
            val binding = ViewHolderProfilePaymentGiftCardBinding.bind(parent.inflateLayout(R.layout.view_holder_profile_payment_gift_card))
            return PaymentGiftCardViewHolder(binding, listener)
        }
    }
}
