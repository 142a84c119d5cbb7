/*
 * Shows one basket item in a RecyclerView row after its stock or price has changed: the product
 * image, the brand and name, and either an "unavailable" label or struck-through old values next
 * to the new ones. create inflates the row layout and wraps its binding. bind fills the row from
 * the current item details and, when given, the previous details, which are used only for the
 * price comparison. Every branch of bind sets the visibility of each container, so a reused holder
 * never keeps the layout of the item it showed before.
 */
package pl.com.ralmetra.centauros.productAvailability.viewholder

import android.graphics.Paint
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.databinding.HolderAvailabilityStockChangeItemBinding

class ProductCheckStockViewHolder(var binding: HolderAvailabilityStockChangeItemBinding):
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): ProductCheckStockViewHolder {
            val binding =
                HolderAvailabilityStockChangeItemBinding.bind(parent.inflateLayout(R.layout.holder_availability_stock_change_item))
            return ProductCheckStockViewHolder(binding)
        }
    }

    fun bind(basketItemDetails: BasketItemDetails, oldBasketItemDetails: BasketItemDetails?) {
        with(binding) {
            // Loads the small version of the first picture and shows the no-photo drawable if
            // loading fails; the !! throws if that drawable resource cannot be loaded.
            Picasso.get().load(ImageUtils.fixUrl(basketItemDetails.pictures?.firstOrNull()?.small ?: ""))
                .error(AppCompatResources.getDrawable(root.context, R.drawable.ic_allowances_no_photos)!!)
                .into(binding.availabilityStockImage)
            availabilityStockImage.contentDescription = basketItemDetails.pictures?.firstOrNull()?.alt
            val name = basketItemDetails.name ?: ""
            val brand = basketItemDetails.brand ?: ""
            val subname = basketItemDetails.caption ?: ""
            // A missing part becomes an empty string, so a null brand with the name "Krem"
            // displays " Krem" with a leading space.
            availabilityStockName.text = "$brand $name"
            availabilityStockSubname.text = subname

            // With zero stock, only the unavailable label is shown and both comparison rows are
            // hidden, so oldBasketItemDetails is not used.
            if (basketItemDetails.stockQuantity == 0) {
                availabilityStockUnavailable.show()
                containerStock.hide()
                containerPrice.hide()
            } else {
                availabilityStockUnavailable.hide()
                // A quantity above the stock, for example 5 wanted and 3 in stock, shows "5 szt."
                // struck through beside "3 szt."; a quantity equal to or below the stock hides the
                // row.
                if (basketItemDetails.quantity > basketItemDetails.stockQuantity) {
                    // The strike-through flag is OR-ed in, so any paint flags the view already has
                    // are kept.
                    binding.oldStock.paintFlags = oldStock.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    containerStock.show()
                    binding.oldStock.text = "${basketItemDetails.quantity} szt."
                    binding.newStock.text = "${basketItemDetails.stockQuantity} szt."
                } else {
                    containerStock.hide()
                }
                // Prices are compared only when previous details exist; with a null previous item,
                // or an unchanged price, the price row stays hidden.
                if (oldBasketItemDetails != null && basketItemDetails.price != oldBasketItemDetails.price) {
                    binding.oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    containerPrice.show()
                    binding.oldPrice.text = CurrencyUtils.getPrice(oldBasketItemDetails.price)
                    binding.newPrice.text = CurrencyUtils.getPrice(basketItemDetails.price)
                } else {
                    containerPrice.hide()
                }
            }
        }
    }


}
