/*
 * Shows a horizontally scrolling list of recommended products with a title and a position
 * indicator inside the basket. bind stores the container and feeds its products to the adapter.
 * The adapter is built lazily on first use, and building it attaches the layout manager, the
 * adapter and a scroll listener that moves the indicator to the first fully visible item. Clicks
 * coming back from the adapter are matched against the stored container and passed to the two
 * listeners given to create, together with the container's campaignID.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basket.adapters.BasketRecommendedAdapter
import pl.com.ralmetra.centauros.basket.interfaces.BasketProductListener
import pl.com.ralmetra.centauros.basket.interfaces.RecommendedListener
import pl.com.ralmetra.centauros.basket.model.RecommendedContainer
import pl.com.ralmetra.centauros.databinding.HolderBasketReccomendedBinding
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

class RecommendedViewHolder(
    val binding: HolderBasketReccomendedBinding,
    val basketProductListener: BasketProductListener,
    val recommendedListener: RecommendedListener): RecyclerView.ViewHolder(binding.root) {

    /**
     * Read by the adapter callbacks to find the campaign and the product positions; clicks and
     * add-to-list actions do nothing while it is null.
     */
    var recommendedContainer: RecommendedContainer? = null

    fun bind(recommendedProducts: RecommendedContainer?) {
        recommendedContainer = recommendedProducts
        recommendedProducts?.let {
            binding.label.text = recommendedProducts.label
            // The first access to adapter runs the lazy block, so the list is wired only once a
            // non-null container arrives; when submitList calls back, notifyDataSetChanged rebinds
            // every row.
            adapter.submitList(it.products) {
                adapter.notifyDataSetChanged()
            }
            // The indicator gets one position per product and goes back to the first one on every
            // bind.
            binding.circleIndicator.setItemCount(recommendedProducts.products.size)
            binding.circleIndicator.setCurrentPosition(0)
        }
    }

    /**
     * lazy builds this once per holder, so later binds never add a second layout manager or scroll
     * listener.
     */
    val adapter by lazy {
        val productList = BasketRecommendedAdapter(object : BasketRecommendedAdapter.AdapterActionListener {
            override fun onProductClick(product: SliderProduct) {
                recommendedContainer?.let {
                    IxleraHelper.sendBasketRecommendationClick(product, it.campaignID)
                    // position of the clicked product in the recommended list
                    val productV2: Product? = recommendedContainer?.products?.find { it.id == product.id }
                    val index: Int = recommendedContainer?.products?.indexOf(productV2)?:0

                    basketProductListener.onClickProductRecommendation(product, index, it)
                }
            }

            override fun addProductToBasket(product: SliderProduct) {
                recommendedContainer?.let {
                    recommendedListener.onClickAddToList(product, it.campaignID)
                }
            }

            override fun isOnList(id: Int): Boolean {
                return basketProductListener.isInBasket(id)
            }

            // The listener passed to create must also implement SliderProductListener, or this
            // cast throws ClassCastException.
            override fun addFavorite(product: SliderProduct) {
                (basketProductListener as SliderProductListener).onClickAddToFavourite(product)
            }

            override fun isProductFavourite(productId: Int): Boolean {
                return basketProductListener.isProductFavourite(productId)
            }

        })
        val manager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.productList.layoutManager = manager
        binding.productList.adapter = productList

        binding.productList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // findFirstCompletelyVisibleItemPosition returns -1 while no item is fully
                // visible, and the check then leaves the indicator where it was.
                val position: Int = manager.findFirstCompletelyVisibleItemPosition()
                if (position > -1) {
                    binding.circleIndicator.setCurrentPosition(position)
                }
            }
        })
        productList
    }

    companion object{
        fun create(parent: ViewGroup, basketProductListener: BasketProductListener, recommendedListener: RecommendedListener): RecommendedViewHolder {
            val inflate = parent.inflateLayout(R.layout.holder_basket_reccomended)
            val binding = HolderBasketReccomendedBinding.bind(inflate)
            return RecommendedViewHolder(binding, basketProductListener, recommendedListener)
        }
    }
}
