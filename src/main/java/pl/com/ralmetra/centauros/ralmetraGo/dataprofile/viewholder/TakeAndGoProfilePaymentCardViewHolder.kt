/*
 * Fills one saved payment card row: the preferred-card highlight, the masked number, the expiry
 * date and the brand logo. The more button hands that card to the list listener. Rows come from
 * create, which inflates the layout and binds it.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.viewholder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentCardProfileRgoBinding
import pl.com.ralmetra.centauros.paymentCardList.model.PaymentCardListItemsModel
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.adapter.TakeAndGoProfilePaymentCardListListener

class TakeAndGoProfilePaymentCardViewHolder constructor(
    val binding: ViewholderPaymentCardProfileRgoBinding,
    val listener: TakeAndGoProfilePaymentCardListListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentCardListItemsModel.PaymentCardItem) {
        with(binding) {
            // Inside apply, this is the card model, so names such as preferred and
            // cardNumberMasked are read from it. View names still resolve through the outer
            // with(binding).
            item.card.apply {
                // Both branches set the selector and the stroke colour, so a recycled row never
                // keeps the highlight of the card it showed before.
                if (preferred) {
                    selector.show()
                    materialCard.strokeColor =
                        ContextCompat.getColor(root.context, R.color.v6_text_color_red)
                } else {
                    selector.invisible()
                    materialCard.strokeColor = ContextCompat.getColor(root.context, R.color.grey_v6)
                }
                cardNumber.text = cardNumberMasked
                // The month is padded to two digits and followed by the year as stored. For
                // example, month 3 and year 2027 give "03/2027", and a null month prints "00".
                cardExpiryDate.text = "${String.format("%02d", cardExpirationMonth?.toInt() ?: 0)}/${cardExpirationYear}"
                cardBrandImage.loadUrlPicasso(ImageUtils.fixUrl(brandImageUrl))
                more.setOnClickListener {
                    // Here this is the card model from apply, so the listener receives the card
                    // itself, not the row item or the view.
                    listener.onMoreClick(this)
                }
            }
        }
    }

    companion object {

        fun create(parent: ViewGroup, listener: TakeAndGoProfilePaymentCardListListener): TakeAndGoProfilePaymentCardViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_payment_card_profile_rgo)
            return TakeAndGoProfilePaymentCardViewHolder(ViewholderPaymentCardProfileRgoBinding.bind(view), listener)
        }
    }
}
