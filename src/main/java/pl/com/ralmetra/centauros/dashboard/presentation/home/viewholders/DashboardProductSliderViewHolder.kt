/*
 * Binds a product-list dashboard element into a card showing a title, a subtitle, a text colour, a
 * gradient background, an optional background image and a horizontal product carousel. The
 * carousel adapter, and the wiring of its RecyclerView, are created lazily on first use inside
 * bind. Product taps and button taps are passed to the constructor callbacks together with the
 * element stored by the latest bind. Each bind submits the product list doubled and rebinds the
 * visible rows. When the first visible position is unknown or below 5000, it also jumps to a
 * middle position with a centring offset.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mig35.carousellayoutmanager.CenterScrollListener

import org.jetbrains.anko.setTextColorResource

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.deepCopy
import pl.com.ralmetra.centauros.basic.extensions.getVisibleBindedViewsPositions
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.MediaType
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ProductListDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel.ProductsAdapterEndless
import pl.com.ralmetra.centauros.databinding.DashboardCarouselItemBinding
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

import timber.log.Timber

class DashboardProductSliderViewHolder(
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
     * Binds to the first child of the item view, so the view passed in must be a ViewGroup whose
     * child 0 is the carousel layout; otherwise the cast or the bind fails on first access.
     */
    val binding: DashboardCarouselItemBinding by lazy {
        DashboardCarouselItemBinding.bind((view as ViewGroup).getChildAt(0))
    }

    /**
     * Built on its first access, which is the submitList call in bind. The apply block attaches
     * the adapter, a horizontal LinearLayoutManager and a CenterScrollListener to the carousel
     * once, so later binds reuse the same setup.
     */
    private val adapter: ProductsAdapterEndless by lazy {
        ProductsAdapterEndless(
            outlineApplier,
            priceProductMapper,
            productAddingActionManager,
            _productClickListener,
            { dashboardProduct, floatingActionButton, progressBar ->
                buttonClickListener.invoke(dashboardProduct, floatingActionButton, progressBar, dashboardElement)
            }
        ).apply {
            val context = itemView.context
            matchParentProductSize = false

            val mLayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            binding.productsCarousel.adapter = this
            binding.productsCarousel.layoutManager = mLayoutManager
            binding.productsCarousel.setHasFixedSize(true)
            binding.productsCarousel.addOnScrollListener(CenterScrollListener())
        }
    }

    init {
        outlineApplier.setOutline(view)
        // The outline is still set, but children are not clipped to it.
        view.clipToOutline = false
    }

    /**
     * Set at the start of every bind. The click lambdas read it, so a tap before the first bind
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var dashboardElement: DashboardElement

    var _productClickListener: (DashboardProduct) -> Unit = { it: DashboardProduct ->
        productClickListener.invoke(it, dashboardElement)
    }

    override fun bind(
        item: ProductListDashboardElement,
        clickListener: (DashboardElement) -> Unit
    ) = with(binding) {
        dashboardElement = item

        // When the action is None, the click listener is removed and the card is made
        // non-clickable. The arrow is set to INVISIBLE rather than GONE, so it keeps its space and
        // the title layout stays stable between the two states.
        if (item.action !is DashboardHomeAction.None) {
            listCard.setOnClickListener {
                clickListener.invoke(item)
            }
            listItemArrow.visibility = View.VISIBLE
        } else {
            listCard.setOnClickListener(null)
            listCard.isClickable = false
            listItemArrow.visibility = View.INVISIBLE
        }

        listItemTitle.text = item.title

        // A null subtitle becomes an empty string, which clears any text left by a previous bind.
        listItemSubtitle.text = item.subtitle ?: ""

        if (!item.isForegroundLight) {
            listItemTitle.setTextColorResource(R.color.base_700_always)
            listItemSubtitle.setTextColorResource(R.color.base_700_always)
        } else {
            listItemTitle.setTextColorResource(R.color.base_700_always_light)
            listItemSubtitle.setTextColorResource(R.color.base_700_always_light)
        }

        listCard.background = gradientMapper.map(
            item.gradientFirstColor, item.gradientSecondColor
        ).deepCopy()

        // Cancels any Glide load still pending on this recycled image view, so an earlier
        // element's image cannot arrive after the new one is chosen.
        requestManager.clear(singleItemImage)

        // Only the first Background-type media item is shown. If there are none, takeIf yields
        // null and the image view is cleared instead.
        item.mediaList.filter {
            it.mediaType == MediaType.Background
        }.takeIf {
            it.isNotEmpty()
        }?.also {
            Timber.i("item.mediaList $it")
            val media = it.getOrNull(0)
            singleItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
            singleItemImage.loadMedia(media)
        } ?: singleItemImage.clear()

        if (item.productList != null) {
            // The list is appended to itself, so products [a, b, c] are submitted as [a, b, c, a,
            // b, c].
            val arr = item.productList!!.toMutableList()
            arr.addAll(item.productList!!)
            adapter.submitList(arr)

            val firstPos =
                (productsCarousel.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            // Forces a rebind of the rows currently on screen, since their positions may hold new
            // data after the submit.
            productsCarousel.getVisibleBindedViewsPositions().forEach {
                adapter.notifyItemChanged(it)
            }
            Timber.i("findFirstVisibleItemPosition $firstPos")
            // firstPos is null when the layout manager is not a LinearLayoutManager. In that case,
            // or when it is below 5000, the carousel is repositioned.
            if (firstPos == null || firstPos < 5000) {

                // The inflated view is never attached; it is only measured to get one product
                // cell's natural width for the centring offset.
                val dummy =
                    productsCarousel.inflateLayout(R.layout.holder_product_dashboard_wrapper)
                dummy.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

                ((productsCarousel.layoutManager) as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    Integer.MAX_VALUE / 2,
                    productsCarousel.width / 2 - dummy.measuredWidth / 2
                )
            }

        }
    }

}
