/*
 * Hosts a horizontal, zooming, centre-snapping RecyclerView carousel. The constructor inflates the
 * layout and sets up the layout manager and scroll listener once. setupProducts then gives the
 * slider a fresh adapter fed with up to three product image URLs.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.shop.views.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bumptech.glide.RequestManager
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener
import com.mig35.carousellayoutmanager.CenterScrollListener

import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductResponse
import pl.com.ralmetra.centauros.databinding.ViewCarouselBinding

class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only when setupProducts builds the adapter, so set it before that call; a later change
     * does not reach the current adapter.
     */
    var listener: CarouselListener? = null
    val binding = ViewCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding) {
            val carouselLayoutManager = CarouselLayoutManager(HORIZONTAL, true)
            carouselLayoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())
            productsSlider.layoutManager = carouselLayoutManager
            productsSlider.setHasFixedSize(true)
            productsSlider.addOnScrollListener(CenterScrollListener())
        }
    }

    fun setupProducts(
        products: List<DashboardProductResponse>,
        glide: RequestManager
    ) {
        // Each call replaces the old adapter with a new one rather than diffing against it. With
        // five products the carousel shows the first three; with one product it shows one.
        val adapter =
            ProductsCarouselAdapter(glide, listener)
        binding.productsSlider.adapter = adapter

        // Only the first three product images are shown in the carousel
        adapter.submitList(products.map { it.imageUrl }.take(3))
    }
}
