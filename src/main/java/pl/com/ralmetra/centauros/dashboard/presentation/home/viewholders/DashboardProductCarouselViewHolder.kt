/*
 * Binds a dashboard product-list element into a card that holds a horizontally scrolling carousel
 * of products. The listeners from the constructor are wrapped so that each product or button click
 * is passed on together with dashboardElement, the element from the most recent bind. The carousel
 * adapter, its layout manager and its scroll listener are set up lazily, the first time bind reads
 * adapter. bind sets the header click, the text and its colours, the gradient background and an
 * optional background image, then submits the products and refreshes the cards that are on screen.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.mig35.carousellayoutmanager.CenterScrollListener

import org.jetbrains.anko.textColorResource

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.deepCopy
import pl.com.ralmetra.centauros.basic.extensions.getVisibleBindedViewsPositions
import pl.com.ralmetra.centauros.basic.utils.CarouselProductZoomPostListener
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.MediaType
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ProductListDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel.ProductsAdapter
import pl.com.ralmetra.centauros.databinding.DashboardCarouselItemBinding
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

import timber.log.Timber

class DashboardProductCarouselViewHolder(
    private val requestManager: RequestManager,
    private val productAddingActionManager: ProductAddingActionManager,
    private val priceProductMapper: DashboardPriceProductMapper,
    private val gradientMapper: GradientMapper,
    outlineApplier: DashboardCardOutlineApplier,
    productClickListener: (DashboardProduct, DashboardElement) -> Unit,
    buttonClickListener: (DashboardProduct, FloatingActionButton, ProgressBar, DashboardElement) -> Unit,
    view: View
) : RecyclerView.ViewHolder(view), DashboardViewHolderBinder<ProductListDashboardElement> {

    /**
     * bind must set this before any product or button click arrives, because the click wrappers
     * read it and a lateinit read before assignment throws.
     */
    lateinit var dashboardElement: DashboardElement

    /**
     * This is read when the click happens, not when the holder is built, so a recycled holder
     * reports the element it currently shows.
     */
    var _productClickListener: (DashboardProduct) -> Unit = { product ->
        productClickListener.invoke(product, dashboardElement)
    }

    /**
     * Reading adapter for the first time also attaches it to productsCarousel and configures that
     * list, so the carousel is wired only once, during the first bind that has a product list.
     */
    private val adapter by lazy {
        ProductsAdapter(
            outlineApplier,
            priceProductMapper,
            productAddingActionManager,
            _productClickListener
        ) { dashboardProduct, floatingActionButton, progressBar ->
            buttonClickListener.invoke(dashboardProduct, floatingActionButton, progressBar, dashboardElement)
        }.apply {
            binding.productsCarousel.adapter = this
            binding.productsCarousel.layoutManager = CarouselLayoutManager(
                CarouselLayoutManager.HORIZONTAL,
                true,
            ).also {
                // The post-layout listener runs after each layout pass of the carousel. Items
                // drawn beyond the card are why init turns off clipToOutline.
                it.setPostLayoutListener(CarouselProductZoomPostListener())
            }
            binding.productsCarousel.setHasFixedSize(true)
            binding.productsCarousel.addOnScrollListener(CenterScrollListener())
        }
    }

    /**
     * The item layout is bound from child 0 of the root, so the root must be a ViewGroup whose
     * first child is the carousel item layout. Otherwise the cast or the bind fails.
     */
    val binding by lazy { DashboardCarouselItemBinding.bind((view as ViewGroup).getChildAt(0)) }
    init {
        outlineApplier.setOutline(view)
        // Don't clip items because they scalling ;)
        view.clipToOutline = false
    }

    override fun bind(item: ProductListDashboardElement, clickListener: (DashboardElement) -> Unit) {
        this.dashboardElement = item

        with(binding) {
            // List action clicks.
            when (item.action) {
                is DashboardHomeAction.None -> {
                    // Removing the listener does not reset clickability, so the card is also set
                    // non-clickable. The arrow becomes invisible rather than gone, which keeps its
                    // space in the layout.
                    listCard.setOnClickListener(null)
                    listCard.isClickable = false
                    listItemArrow.isInvisible = true
                }
                else -> {
                    // Setting a listener makes the card clickable again after the holder was
                    // recycled from a None binding.
                    listCard.setOnClickListener { clickListener.invoke(item) }
                    listItemArrow.isVisible = true
                }
            }
            listItemTitle.text = item.title
            listItemSubtitle.text = item.subtitle.orEmpty()

            if (item.isForegroundLight) {
                listItemTitle.textColorResource = R.color.base_700_always_light
                listItemSubtitle.textColorResource = R.color.base_700_always_light
            } else {
                listItemTitle.textColorResource = R.color.base_700_always
                listItemSubtitle.textColorResource = R.color.base_700_always
            }

            // The mapped drawable is copied, so this card gets its own instance instead of sharing
            // the one the mapper returned.
            listCard.background = gradientMapper.map(
                item.gradientFirstColor,
                item.gradientSecondColor
            ).deepCopy()

            // The previous image request is cancelled first, so an image still loading for an
            // earlier element does not land on this one.
            requestManager.clear(singleItemImage)
            // Only Background media count, and only the first of them is shown. takeIf turns an
            // empty result into null, which falls through to clearing the image.
            item.mediaList.filter { it.mediaType == MediaType.Background }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    Timber.i("item.mediaList $it")
                    it.getOrNull(0).also { media ->
                        singleItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        singleItemImage.loadMedia(media)
                    }
                } ?: run {
                singleItemImage.clear()
            }

            // A null productList leaves the carousel showing whatever it last had.
            item.productList?.let { productList ->
                val positions = productsCarousel.getVisibleBindedViewsPositions()
                // The visible positions are captured before submitting. They are then marked as
                // changed, so the cards on screen rebind even where the new list compares equal to
                // the old one.
                adapter.submitList(productList)
                positions.forEach { adapter.notifyItemChanged(it) }
            }
        }
    }
}
