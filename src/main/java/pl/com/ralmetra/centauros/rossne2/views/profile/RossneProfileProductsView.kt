/*
 * Shows a horizontal product carousel with add-to-basket actions and an arrow that leads
 * elsewhere. setView converts each SliderProduct into a DashboardProduct and picks the endless or
 * plain adapter by list size. It then submits the list, rebinds on-screen holders and recenters
 * the list on its middle position unless it already sits far from the start. All click handling
 * goes to the caller's lambdas, and the view keeps no state beyond its binding, which every
 * constructor inflates.
 */
package pl.com.ralmetra.centauros.rossne2.views.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.getVisibleBindedViewsPositions
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel.ProductsAdapter
import pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel.ProductsAdapterEndless
import pl.com.ralmetra.centauros.databinding.ViewRossneProfileProductsBinding
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class RossneProfileProductsView : FrameLayout {

    private lateinit var binding: ViewRossneProfileProductsBinding

    constructor(context: Context) : super(context) {
        binding = ViewRossneProfileProductsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewRossneProfileProductsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        binding = ViewRossneProfileProductsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setView(
        productsList: List<SliderProduct>,
        outlineApplier: DashboardCardOutlineApplier,
        priceProductMapper: DashboardPriceProductMapper,
        productAddingActionManager: ProductAddingActionManager,
        onProductClick: (DashboardProduct) -> Unit,
        onAddToBasketClick: (DashboardProduct, FloatingActionButton, ProgressBar) -> Unit,
        onSliderClick: () -> Unit
    ) {
        // More than one product uses ProductsAdapterEndless. A single product or an empty list
        // uses the plain ProductsAdapter with the same collaborators and callbacks.
        val productsAdapter: ProductsAdapter = if (productsList.size > 1) {
            ProductsAdapterEndless(
                outlineApplier,
                priceProductMapper,
                productAddingActionManager,
                onProductClick,
                onAddToBasketClick
            )
        } else {
            ProductsAdapter(
                outlineApplier,
                priceProductMapper,
                productAddingActionManager,
                onProductClick,
                onAddToBasketClick
            )
        }
        // This is true only for exactly one product: size 0 gives false with the plain adapter,
        // size 1 gives true with the plain adapter, and size 3 gives false with the endless
        // adapter.
        productsAdapter.matchParentProductSize = productsList.size == 1
        binding.productsRv.adapter = productsAdapter
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relaying out itself when items change.
        binding.productsRv.setHasFixedSize(true)
        productsAdapter.submitList(productsList.map { DashboardProduct.parseFromSliderProduct(it) })

        // Captured before scrolling. A null result (no LinearLayoutManager) or any position below
        // 5000, including -1 when nothing is visible, leads to the recentering below.
        val oldFirstVisibleItemPosition =
            (binding.productsRv.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        // Refresh the holders that are currently visible.
        binding.productsRv.getVisibleBindedViewsPositions().forEach {
            productsAdapter.notifyItemChanged(it)
        }

        // Scroll to the middle of the endless list unless it is already there
        if (oldFirstVisibleItemPosition == null || oldFirstVisibleItemPosition < 5000) {
            // Calculates how to center the list
            val mockView =
                binding.productsRv.inflateLayout(R.layout.viewholder_rossne_profile_inspiration)
            mockView.measure(0, 0)
            // Int.MAX_VALUE / 2 is 1073741823. The offset puts a measured item's center on the
            // list's center: a width of 1080 and an item of 600 give 540 - 300 = 240 px.
            val firstPosition =
                Int.MAX_VALUE / 2 // middle of the endless list
            (this.binding.productsRv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                firstPosition,
                binding.productsRv.width / 2 - mockView.measuredWidth / 2
            )
        }

        // The arrow is wired on every call, replacing any earlier listener.
        binding.arrow.setOnClickListener {
            onSliderClick()
        }
    }
}
