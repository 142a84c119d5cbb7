/*
 * Holds one product row. create builds the row's binding from the inflated layout. bind hands the
 * product data, a fixed SELECTED_PRODUCT display mode and the click callback to the embedded
 * product view, which does the drawing and click handling.
 */
package pl.com.ralmetra.centauros.shopNavigation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderShopNavigationProductBinding
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationProductData
import pl.com.ralmetra.centauros.shopNavigation.views.ShopNavigationProductView

class ShopNavigationProductViewHolder(private val binding: ViewholderShopNavigationProductBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        productData: ShopNavigationProductData,
        onClick: ((ShopNavigationProductData) -> Unit)
    ) {
        // The mode is fixed here, so every row bound by this holder is drawn in SELECTED_PRODUCT
        // mode whatever the data.
        binding.productView.setView(
            productData,
            ShopNavigationProductView.ProductViewMode.SELECTED_PRODUCT,
            onClick
        )
    }

    companion object {
        fun create(parent: ViewGroup): ShopNavigationProductViewHolder {
            val binding = ViewholderShopNavigationProductBinding.bind(
                parent.inflateLayout(
                    R.layout.viewholder_shop_navigation_product
                )
            )
            return ShopNavigationProductViewHolder(binding)
        }
    }

}
