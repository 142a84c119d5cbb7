/*
 * Builds and fills one row for a product that cannot be fully supplied. create inflates the row
 * layout and wraps it in its view binding, and bind writes the product's brand and name, caption,
 * count of missing pieces and first picture into that binding.
 */
package pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.viewHolders

import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkoutV6.model.ProductAvailability
import pl.com.ralmetra.centauros.databinding.ViewholderCheckAvailabilityNearbyShopProductNotAvailableBinding

class CheckAvailabilityNearbyShopProductNotAvailabilityViewHolder(
    val binding: ViewholderCheckAvailabilityNearbyShopProductNotAvailableBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): CheckAvailabilityNearbyShopProductNotAvailabilityViewHolder {
            return ViewholderCheckAvailabilityNearbyShopProductNotAvailableBinding.bind(
                parent.inflateLayout(R.layout.viewholder_check_availability_nearby_shop_product_not_available)
            ).let {
                CheckAvailabilityNearbyShopProductNotAvailabilityViewHolder(it)
            }
        }
    }

    fun bind(product: ProductAvailability) = with(binding) {
        val productName = product.name.orEmpty()
        val productBrand = product.brand.orEmpty()
        val productCaption = product.caption.orEmpty()

        // Brand comes before name, with null parts read as empty text.
        binding.productName.text = "$productBrand $productName"
        productSubname.text = productCaption

        // Null quantities count as 0, and the missing count is basket minus stock; for example 5
        // in the basket and 2 in stock reads as 3 of 5.
        val customerBaskedQuantity = product.customerBasketQuantity ?: 0
        val quantityInStock = product.stockQuantity ?: 0
        val diffQuantity = customerBaskedQuantity - quantityInStock

        availabilityStock.show()
        availabilityStock.text =
            "Niedostępne $diffQuantity z $customerBaskedQuantity sztuk"

        // The first picture's small URL goes through ImageUtils.fixUrl before loading; if Picasso
        // cannot load it, the no-photos drawable is shown instead.
        Picasso.get()
            .load(ImageUtils.fixUrl(product.pictures?.firstOrNull()?.small.orEmpty()))
            .error(AppCompatResources.getDrawable(root.context, R.drawable.ic_allowances_no_photos)!!)
            .into(productImage)
    }
}
