/*
 * Binds the collapsed summary row of an order's products. It reuses the product item layout to
 * show one product's image and name, and replaces the per-product details with a "show all" button
 * carrying the total count. Both the button text and its container call
 * onClickExpandedProductList, so a tap on either expands the list.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryProductItemBinding
import pl.com.ralmetra.centauros.orderHistory.details.interfaces.OrderHistoryListener
import pl.com.ralmetra.centauros.orderHistory.details.model.ProductModels

class ProductWithButtonViewHolder(
    val listener: OrderHistoryListener,
    val binding: ViewholderOrderHistoryProductItemBinding,
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ProductModels.ProductWithButton) {
        binding.apply {
            // Hides the stock, price and other product-only parts of the shared layout, and swaps
            // the collapse control for the expand one.
            productStockUnavailable.hide()
            containerErrorStock.hide()
            containerErrorPrice.hide()
            container.hide()

            showAllProductsContainer.show()
            hideAllProductsContainer.hide()

            showAllProductsContainer.setOnClickListener {
                listener.onClickExpandedProductList()
            }

            showAllProducts.setOnClickListener {
                listener.onClickExpandedProductList()
            }

            // The label embeds item.count, e.g. a count of 12 gives "Pokaż wszystkie (12)".
            setTextButton("Pokaż wszystkie (${item.count})")

            // Produk
            Glide.with(root.context).applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos)
                    .error(AppCompatResources.getDrawable(productImage.context, R.drawable.ic_allowances_no_photos)))
                .load(ImageUtils.fixUrl(item.product.picture))
                .centerInside()
                .into(productImage)

            productName.text = "${item.product.brand.orEmpty().uppercase()} ${item.product.name.orEmpty()}".trim()
            productDescription.text = item.product.caption.toString()
        }
    }

    private fun setTextButton(text: String) {
        val spannableText = SpannableString(text)
        // The underline spans the whole string, from index 0 to its length, with no span flags.
        spannableText.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.showAllProducts.text = spannableText
    }

    companion object {
        /**
         * Inflates the same layout as ProductViewHolder, so the hide and show calls in bind decide
         * which parts appear.
         */
        fun create(parent: ViewGroup, listener: OrderHistoryListener): ProductWithButtonViewHolder {
            val binding = parent.inflateLayout(R.layout.viewholder_order_history_product_item)
            return ProductWithButtonViewHolder(listener, ViewholderOrderHistoryProductItemBinding.bind(binding))
        }
    }
}
