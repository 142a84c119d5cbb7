/*
 * Binds one ordered product row in the order-history details list and builds the holder from its
 * layout. bind resets every conditional view on each call, since RecyclerView reuses holders. It
 * then fills the image, name and unit price, and finally chooses between the picking-change block
 * and the normal price and count block. Clicks go out through OrderHistoryListener: the row opens
 * the product, and the collapse control asks to shrink the list.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryProductItemBinding
import pl.com.ralmetra.centauros.orderHistory.details.interfaces.OrderHistoryListener
import pl.com.ralmetra.centauros.orderHistory.details.model.Product

class ProductViewHolder(val listener: OrderHistoryListener, val binding: ViewholderOrderHistoryProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(product: Product, isFirst: Boolean, isLast: Boolean) {
        binding.apply {

            root.setOnClickListener {
                // An id of 0 is ignored, so tapping such a row does nothing.
                if (product.id != 0) {
                    listener.onClickProduct(product.id)
                }
            }

            // The first row hides its separator; later rows show it.
            if (isFirst) {
                separator.hide()
            } else {
                separator.show()
            }

            // Only the last row carries the control that collapses the expanded product list,
            // wired just below.
            if (isLast) {
                hideAllProductsContainer.show()
            } else {
                hideAllProductsContainer.hide()
            }

            hideAllProducts.setOnClickListener {
                listener.onClickExpandedProductList()
            }

            // Produk
            Glide.with(root.context).applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos)
                    .error(AppCompatResources.getDrawable(productImage.context, R.drawable.ic_allowances_no_photos)))
                .load(ImageUtils.fixUrl(product.picture))
                .centerInside()
                .into(productImage)

            // Brand is upper-cased and put before the name; trim drops the leftover space when
            // either part is null, e.g. a null brand and the name "Drill" give "Drill".
            productName.text = "${product.brand.orEmpty().uppercase()} ${product.name.orEmpty()}".trim()
            productDescription.text = product.caption
            productUnit.text = product.unit
            product.unitPrice?.let {
                unityPrice.setData(it, ContextCompat.getColor(root.context, R.color.base_500))
                containerPriceUnit.show()
            } ?: run {
                containerPriceUnit.hide()
            }

            // These are reset before the picking checks below, which read these visibilities, so a
            // reused holder carries no state from a previous product.
            containerErrorStock.hide()
            containerErrorPrice.hide()
            productStockUnavailable.hide()

            productCount.hide()
            price.hide()

            product.orderPickingDetails?.let { orderPickingDetails ->
                if (orderPickingDetails.newQuantity != null && orderPickingDetails.quantity != orderPickingDetails.newQuantity) {
                    oldStock.paintFlags = oldStock.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    containerErrorStock.show()
                    oldStock.text = "${orderPickingDetails.quantity} szt."
                    newStock.text =
                        "${orderPickingDetails.newQuantity} szt."
                }

                if (orderPickingDetails.newPrice != null && orderPickingDetails.price != orderPickingDetails.newPrice) {
                    oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    containerErrorPrice.show()
                    // A missing old price is printed as 0.0, formatted by CurrencyUtils.
                    oldPrice.text = CurrencyUtils.getPrice(orderPickingDetails.price ?: 0.0)
                    newPrice.text = CurrencyUtils.getPrice(orderPickingDetails.newPrice)
                }
            }


            // Price and count appear only when no change block was shown. The price prefers the
            // picking price over totalPrice; if both are null the price stays hidden while the
            // count still shows.
            if (containerErrorStock.visibility != View.VISIBLE && containerErrorPrice.visibility != View.VISIBLE) {
                (product.orderPickingDetails?.price ?: product.totalPrice)?.let {
                    price.setData(it, ContextCompat.getColor(root.context, R.color.base_700))
                    price.show()
                }
                productCount.text = "${product.quantity} szt."
                productCount.show()
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: OrderHistoryListener): ProductViewHolder {
            val binding = parent.inflateLayout(R.layout.viewholder_order_history_product_item)
            return ProductViewHolder(listener, ViewholderOrderHistoryProductItemBinding.bind(binding))
        }
    }
}
