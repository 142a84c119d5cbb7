/*
 * Shows one cart line on the checkout screen. The view holder is built once with create and then
 * refilled by bind for each position. bind loads the first picture with Glide and writes the
 * caption, quantity and optional unit. It shows a brand-and-name header only when there is text
 * for it and adjusts the description's top margin to match. The price views are handed to
 * PriceViewHelper with the BASKET settings.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.views.PriceComponentSettings
import pl.com.ralmetra.centauros.basic.views.PriceViewHelper
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.databinding.ViewholderProductCheckoutBinding

class ProductCheckoutViewHolder(
    val binding: ViewholderProductCheckoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): ProductCheckoutViewHolder {
            return ProductCheckoutViewHolder(
                ViewholderProductCheckoutBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_product_checkout
                    )
                )
            )
        }
    }

    fun bind(product: CartItem) {
        val context = binding.root.context
        // The first picture's medium URL is used, or an empty string when the item has no
        // pictures; the same no-photos drawable serves as both placeholder and error image.
        Glide.with(context).applyDefaultRequestOptions(
            RequestOptions()
                .placeholder(R.drawable.ic_allowances_no_photos)
                .error(
                    AppCompatResources.getDrawable(
                        binding.productImage.context,
                        R.drawable.ic_allowances_no_photos
                    )
                )
        )
            .load(ImageUtils.fixUrl(product.pictures?.firstOrNull()?.medium.orEmpty()))
            .centerInside()
            .into(binding.productImage)
        binding.productDescription.text = product.caption

        val brand = product?.brand.orEmpty()
        val description = product.name.orEmpty()
        // Example: brand "Acme" and name null give "Acme ", which trim turns into "Acme"; with
        // both null the text is " ", which isNotBlank rejects, so the header is hidden.
        val text = "$brand $description"
        // The cast requires the parent layout to supply margin params; the same object is edited
        // and assigned back below so the new margin is laid out.
        val params = binding.productDescription.layoutParams as ViewGroup.MarginLayoutParams

        if (text.isNotBlank()) {
            binding.productName.text = text.trim()
            binding.productName.show()
            // The 4 dp gap separates the description from a visible header; when the header is
            // hidden the margin drops to 0 so the description sits flush.
            params.topMargin =
                4.toDp
        } else {
            binding.productName.hide()
            params.topMargin = 0
        }
        binding.productDescription.layoutParams = params


        binding.productCount.text = "${product.quantity} szt."
        // Both branches set visibility, so a holder reused for an item without a unit does not
        // keep showing the previous item's unit.
        product.unit?.let {
            binding.productUnit.text = it
            binding.productUnit.show()
        } ?: binding.productUnit.hide()
        setPrice(product)
    }

    /**
     * A new helper is created on each bind; it fills the old, omnibus, loyalty and actual price
     * components from the cart item.
     */
    private fun setPrice(cartItemDetails: CartItem) {
        PriceViewHelper(
            context = binding.root.context,
            priceComponentOldPrice = binding.priceComponentOldPrice,
            priceComponentOmnibusPrice = binding.priceComponentOmnibusPrice,
            loyaltyPriceView = binding.priceComponentNewCrm,
            newPriceView = binding.priceComponentActualPrice,
            priceComponentSettings = PriceComponentSettings.BASKET
        ).setPriceForProductCheckout(cartItemDetails)

    }
}
