/*
 * Shows one saved payment card: a background that marks whether it is selected, the masked card
 * number and the brand logo loaded with Glide. Tapping the row passes the card to the listener for
 * selection, and the delete button passes the same card for deletion. create inflates the layout
 * and wraps it in a binding before the holder is built.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutPaymentCard
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentCardBinding

class PaymentCardViewHolder(
    val binding: ViewholderPaymentCardBinding,
    val listener: CheckoutListener
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener): PaymentCardViewHolder {
            val binding =
                ViewholderPaymentCardBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_payment_card
                    )
                )
            return PaymentCardViewHolder(binding, listener)
        }
    }

    fun bind(item: CheckoutPaymentCard.Card) {
        binding.apply {

            // selected is nullable, and null is treated as not selected. Both branches set a
            // background, so a reused holder never keeps the previous card's look.
            if(item.card.selected == true){
                mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_selected_rounded_16)
            }else{
                mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_rounded_16)
            }

            numberCard.text = item.card.cardNumberMasked

            // The same no-photo drawable serves as the placeholder while loading and as the error
            // image on failure. The brand URL goes through ImageUtils.fixUrl first.
            Glide.with(root.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_allowances_no_photos)
                        .error(
                            AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.ic_allowances_no_photos
                            )
                        )
                )
                .load(ImageUtils.fixUrl(item.card.brandImageUrl))
                .centerInside()
                .into(icon)

            // A tap on the whole row selects the card; only the delete view deletes it.
            root.setOnClickListener { listener.onClickSelectPaymentCard(item.card) }
            delete.setOnClickListener { listener.onClickDeletePaymentCard(item.card) }
        }
    }
}
