/*
 * Fills a delivery-option row from the data of a DeliveryInfo. It sets the title, a subtitle split
 * over two views, texts for online and on-delivery payment, and an icon. The icon URL is passed
 * through ImageUtils.fixUrl before it is loaded with Picasso.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basket.model.DeliveryInfo
import pl.com.ralmetra.centauros.databinding.ViewHolderDeliveryInfoBinding

class DeliveryInfoViewHolder(val binding: ViewHolderDeliveryInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DeliveryInfo) {
        binding.apply {
            title.text = item.data.name
            // A trailing space is added to timeReceiveOrder, and stubtitleV2 receives
            // timeReceiveOrderWhen unchanged.
            stubtitle.text = "${item.data.timeReceiveOrder} "
            stubtitleV2.text = item.data.timeReceiveOrderWhen
            payment.text = item.data.popupPaymentOnline
            delivery.text = item.data.popupPaymentOnDelivery
            icon.loadUrlPicasso(ImageUtils.fixUrl(item.data.imgPath))
        }
    }

    companion object {
        /**
         * Inflates view_holder_delivery_info under the parent and wraps it in its binding.
         */
        fun create(parent: ViewGroup): DeliveryInfoViewHolder {
            return DeliveryInfoViewHolder(
                ViewHolderDeliveryInfoBinding.bind(
                    parent.inflateLayout(
                        R.layout.view_holder_delivery_info
                    )
                )
            )
        }
    }
}
