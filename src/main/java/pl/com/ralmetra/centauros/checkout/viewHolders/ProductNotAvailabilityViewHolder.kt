/*
 * Shows one product that cannot be fully supplied. bind writes a "brand name" title and the
 * caption, then the missing quantity out of the basket quantity, and loads the first small picture
 * with Picasso. The no-photos drawable appears if the image fails to load.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkoutV6.model.ProductAvailability
import pl.com.ralmetra.centauros.databinding.ViewholderProductNotAvailableBinding

class ProductNotAvailabilityViewHolder (val binding: ViewholderProductNotAvailableBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): ProductNotAvailabilityViewHolder {
            return ProductNotAvailabilityViewHolder(
                ViewholderProductNotAvailableBinding.bind(parent.inflateLayout(
                    R.layout.viewholder_product_not_available)
                )
            )
        }
    }

    fun bind(product: ProductAvailability) {
        val name = product.name.orEmpty()
        val brand = product.brand.orEmpty()
        val caption = product.caption.orEmpty()
        // Unlike the checkout line, this text is not trimmed, so a missing brand leaves a leading
        // space.
        binding.productName.text = "$brand $name"
        binding.productSubname.text = caption
        // Missing units are the basket quantity minus the stock, with null counted as 0. Example:
        // basket 5 and stock 2 give "Niedostępne 3 z 5 szt.".
        val notAvailable = (product.customerBasketQuantity ?: 0) - (product.stockQuantity ?: 0)
        binding.notAvailabilityProductsText.text = "Niedostępne ${notAvailable} z ${product.customerBasketQuantity ?: 0} szt."
        // The error drawable is asserted non-null because Picasso's error() takes a non-null
        // Drawable.
        Picasso.get()
            .load(ImageUtils.fixUrl(product.pictures?.firstOrNull()?.small.orEmpty()))
            .error(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_allowances_no_photos)!!)
            .into(binding.productImage)

    }
}
