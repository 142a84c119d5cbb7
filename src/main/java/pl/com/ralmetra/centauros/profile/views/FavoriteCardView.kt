/*
 * Shows a favorites summary: a horizontal zooming carousel of products, a pluralized product-count
 * chip and an optional promotion-count line. Construction inflates the layout and wires the
 * RecyclerView to a lazily built FavoriteCarouselAdapter and a CarouselLayoutManager. Callers then
 * pass data to showFavorites, which pads the product list with placeholder items before handing it
 * to the adapter. The adapter's show-all action opens FavoriteActivity.
 */
package pl.com.ralmetra.centauros.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.azoft.carousellayoutmanager.CarouselLayoutManager
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener
import com.azoft.carousellayoutmanager.CenterScrollListener
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ErrorFormatter
import pl.com.ralmetra.centauros.dashboard.presentation.shop.views.carousel.CartViewAdapter
import pl.com.ralmetra.centauros.favorite.FavoriteActivity
import pl.com.ralmetra.centauros.favorite.model.FavoriteMetadata
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.profile.adapter.FavoriteCarouselAdapter
import pl.com.ralmetra.centauros.profile.model.CarouselEmptyItem
import pl.com.ralmetra.centauros.profile.model.CarouselItem
import pl.com.ralmetra.centauros.profile.model.CarouselProductItem

class FavoriteCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Created on first access, which is the adapter assignment in init; Glide.with(this) scopes
     * image requests to this view.
     */
    private val adapter by lazy {
        FavoriteCarouselAdapter(
            Glide.with(this),
            object : CartViewAdapter {
                override fun onShowAllClicked() {
                    // Starts FavoriteActivity from the card's own context, so the listener needs
                    // no reference to an activity.
                    this@FavoriteCardView.context.startActivity(
                        FavoriteActivity.createIntent(this@FavoriteCardView.context)
                    )
                }
            }
        )
    }

    init {
        inflate(context, R.layout.view_profile_favorites, this)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.shopItemBackground))

        val layoutManager = CarouselLayoutManager(
            CarouselLayoutManager.HORIZONTAL,
            true
        )

        // Scales each item by its distance from the carousel's center after every layout pass.
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())

        findCachedView(R.id.productsCarousel).let {
            (it as RecyclerView).adapter = adapter
            it.layoutManager = layoutManager
            // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
            // relayout of its parent.
            it.setHasFixedSize(true)
            // When a scroll ends, moves the nearest item to the center.
            it.addOnScrollListener(CenterScrollListener())
        }
    }

    /**
     * Declared after init, so its initializer resets the cache to null once construction ends, and
     * the lookup made in init is not kept.
     */
    private var viewCache: HashMap<Int, View>? = null
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    // Pads the carousel with placeholder items so that at least three are shown
    private fun createCarouselItems(
        products: List<SliderProduct>
    ) : List<CarouselItem> {
        // Products come first and placeholders after: 0 products gives 3 placeholders, 1 gives 1
        // product plus 2, 2 gives 2 plus 1, and 3 or more adds none.
        val formattedItems : MutableList<CarouselItem> = mutableListOf()
        formattedItems.addAll(products.map { CarouselProductItem(it) })

        if(products.isEmpty()) {
            formattedItems.add(CarouselEmptyItem(R.drawable.ic_my_favorites))
            formattedItems.add(CarouselEmptyItem(R.drawable.ic_five_coins))
            formattedItems.add(CarouselEmptyItem(R.drawable.ic_five_coins))
        } else if(products.size == 1) {
            formattedItems.add(CarouselEmptyItem(R.drawable.ic_five_coins))
            formattedItems.add(CarouselEmptyItem(R.drawable.ic_my_favorites))
        } else if(products.size == 2) {
            formattedItems.add(CarouselEmptyItem(R.drawable.ic_five_coins))
        }

        return formattedItems
    }

    fun showFavorites(
        value: FavoriteMetadata,
        products : List<SliderProduct>
    ) {
        (findCachedView(R.id.favoritesMissingInfo) as TextView).visibility = View.GONE

        (findCachedView(R.id.productsCarousel) as RecyclerView).apply {
            this.show()
        }
        // Each call passes a new list built by createCarouselItems.
        this.adapter.setItems(createCarouselItems(products))

        // The chip uses the metadata total, not products.size, so it can differ from the number of
        // products in the carousel.
        val productsCount = value.totalProductsCount

        (findCachedView(R.id.favoriteCountChip) as Chip).text = ErrorFormatter.pluralize(
            productsCount,
            String.format(resources.getString(R.string.favorite_product_count_1), productsCount),
            String.format(resources.getString(R.string.favorite_product_count_2), productsCount),
            String.format(resources.getString(R.string.favorite_product_count_more), productsCount)
        )

        // The else branch hides the line so a count from an earlier call doesn't stay on screen
        // when the new total is zero or less.
        if (value.totalPromotionalProductsCount > 0) {
            (findCachedView(R.id.favoritePromotionCount) as TextView).apply {
                text = this@FavoriteCardView.context.getString(
                    R.string.favorite_promotion_product_count,
                    value.totalPromotionalProductsCount.toString()
                )
                this.show()
            }
        } else {
            (findCachedView(R.id.favoritePromotionCount) as TextView).apply {
                this.hide()
            }
        }
    }
}
