/*
 * Binds a SliderProduct into the productHolder view of the V2 dashboard card and routes each of
 * its actions to NewProductsAdapter.DashboardProductActionListener. The holder only wraps the
 * calls. It passes the product, the favorite helper, the shared Picasso instance and five
 * callbacks to setUpProduct, then sets the click on the whole card.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.databinding.HolderProductDashboardV2Binding
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class ProductViewHolderV2(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Bound to the item view itself, created on first access and reused across binds.
     */
    val binding: HolderProductDashboardV2Binding by lazy {
        HolderProductDashboardV2Binding.bind(
            itemView
        )
    }

    fun bind(
        currentDashboardElement: DashboardElement,
        product: SliderProduct,
        productClickListener: NewProductsAdapter.DashboardProductActionListener,
        favoriteHelper: FavoriteHelper,
        index: Int
    ) {
        with(binding) {
            productHolder.apply {
                setUpProduct(
                    product,
                    favoriteHelper,
                    Picasso.get(),
                    {
                        // Passes null as the inner adapter argument.
                        productClickListener.onAddToBasketClick(
                            product,
                            currentDashboardElement,
                            null,
                            absoluteAdapterPosition
                        )
                    },
                    {
                        productClickListener.onAddToFavouriteClick(
                            product,
                            currentDashboardElement,
                            absoluteAdapterPosition
                        )
                    },
                    {
                        productClickListener.onAvailabilityClick(
                            product
                        )
                    },
                    { text, sliderProduct ->
                        productClickListener.onClickCmp(
                            text,
                            sliderProduct,
                            absoluteAdapterPosition
                        )
                    },
                    {
                        productClickListener.onClickOmnibus(
                            it
                        )
                    }
                )
            }
            // Uses the index captured at bind time, unlike the callbacks above.
            root.setOnClickListener {
                productClickListener.onProductClick(product, currentDashboardElement, index)
            }
        }
    }
}
