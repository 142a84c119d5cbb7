/*
 * Binds a dashboard product-list element into a card with a title, subtitle, gradient background,
 * optional background image and a paged product carousel. The holder builds a
 * ProductsAdapterEndless whose product-click and add-to-cart callbacks are wrapped so they also
 * pass the currently bound dashboardElement. On each bind the adapter is rebuilt only when the
 * first product id changes. The product list is then repeated many times and submitted, so the
 * carousel can keep paging forward.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton

import org.jetbrains.anko.textColorResource

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.deepCopy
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
import pl.com.ralmetra.centauros.databinding.DashboardCardsItemBinding
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

import timber.log.Timber

class DashboardProductCardsViewHolder(
    private val requestManager: RequestManager,
    private val productAddingActionManager: ProductAddingActionManager,
    private val priceProductMapper: DashboardPriceProductMapper,
    private val gradientMapper: GradientMapper,
    val outlineApplier: DashboardCardOutlineApplier,
    val productClickListener: (product: DashboardProduct, dashboardElement: DashboardElement) -> Unit,
    val buttonClickListener: (product: DashboardProduct, addToCartButton: FloatingActionButton, progressBar: ProgressBar, dashboardElement: DashboardElement) -> Unit,

    view: View,
) :
    RecyclerView.ViewHolder(view), DashboardViewHolderBinder<ProductListDashboardElement> {
    /**
     * Binds the first child of the item view, so the root passed in must be a ViewGroup whose
     * first child is the card layout; otherwise the cast or bind fails on first access.
     */
    val binding by lazy { DashboardCardsItemBinding.bind((view as ViewGroup).getChildAt(0)) }
    /**
     * Assigned at the start of bind; the wrapped callbacks read it only when a click happens, so a
     * click before the first bind would throw.
     */
    lateinit var dashboardElement: DashboardElement

     init {
         // manually setting the outline
         outlineApplier.setOutline(view)
         // Children are not clipped to the outline that was just set, so transformed carousel
         // pages can draw past the card's outline.
         view.clipToOutline = false
     }

    /**
     * Reads dashboardElement at call time, so after a rebind clicks report the newest element.
     */
    var _productClickListener: (product: DashboardProduct) -> Unit =
        { productClickListener(it, dashboardElement) }

    /**
     * Each call creates a new adapter and attaches it to the carousel, replacing the previous one.
     */
    private fun prepareAdapter(): ProductsAdapterEndless {
        val endless = ProductsAdapterEndless(
            outlineApplier,
            priceProductMapper, productAddingActionManager, _productClickListener) {
                dashboardProduct: DashboardProduct,
                    floatingActionButton: FloatingActionButton,
                    progressBar: ProgressBar ->

                    buttonClickListener(dashboardProduct, floatingActionButton, progressBar, dashboardElement)
                }
        itemView.run {
            // Keeps two pages on each side laid out, so the pages stacked behind the current one
            // can be drawn.
            binding.carousel.setOffscreenPageLimit(2)
            binding.carousel.adapter = endless
            // Only pages at or to the right of the current one are transformed; pages with a
            // negative position keep their current offsets. For position 1 and width 300,
            // translationX is -300 + 30 = -270, so the next page sits 30px right of and 10px below
            // the current one, with z at -3.
            binding.carousel.setPageTransformer{ page:View, position:Float ->
                if (position >= 0) {
                    var pagerWidth = page.width

                    // Pages more than three positions ahead are hidden.
                    if(position > 3 ){
                        page.setAlpha(0f)
                    } else if ( position <= 3) {
                        // Interpolate the translationX value to create the parallax effect
                        page.translationX = -pagerWidth * position + 30* position

                        // Offset the translationY value to create the 3D effect
                        page.translationY = 10* position

                        // Offset the translationZ value to create the 3D effect
                        page.z = -3* position


                        page.setAlpha(1f)
                    }
                }
            }



        }
        return endless
    }
    /**
     * Declared after _productClickListener because initializers run in order, and prepareAdapter
     * reads that lambda.
     */
    var adapter = prepareAdapter()

    @SuppressLint("NotifyDataSetChanged")
    override fun bind(item: ProductListDashboardElement, clickListener: (DashboardElement) -> Unit) {
        dashboardElement = item
        // If both the new list and the adapter's coupons are empty or null, both ids are null and
        // the adapter is kept.
        if ((item.productList?.firstOrNull()?.id != adapter.coupons.firstOrNull()?.id)) {
            adapter = prepareAdapter()
        }
        if (item.action !is DashboardHomeAction.None) {
            binding.listCard.setOnClickListener {
                clickListener(item)
            }
            binding.listItemArrow.isVisible = true
        } else {
            binding.listCard.setOnClickListener(null)
            // setOnClickListener, even with null, can leave the view clickable, so clickability is
            // turned off explicitly.
            binding.listCard.isClickable = false
            // Invisible rather than gone, so the arrow's space stays reserved.
            binding.listItemArrow.isInvisible = true
        }

        val foregroundColorId =
            if (!item.isForegroundLight) {
                R.color.base_700_always
            } else {
                R.color.base_700_always_light
            }
        binding.listItemTitle.textColorResource = foregroundColorId
        binding.listItemSubtitle.textColorResource = foregroundColorId

        // Cancels any image request still pending for this recycled view, so an earlier element's
        // image cannot arrive late.
        requestManager.clear(binding.singleItemImage)

        val backgroundDashboardMediaList = item.mediaList.filter { it.mediaType == MediaType.Background }
        if (backgroundDashboardMediaList.isNotEmpty()) {

            Timber.i("item.mediaList $backgroundDashboardMediaList")
            // Only the first background media is shown.
            val dashboardMedia = backgroundDashboardMediaList.getOrNull(0)
            binding.singleItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
            binding.singleItemImage.loadMedia(dashboardMedia)

        } else {
            binding.singleItemImage.clear()
        }

        binding.listItemTitle.text = item.title
        binding.listItemSubtitle.text = item.subtitle ?: ""
        // A copy of the mapped gradient is assigned, not the drawable object the mapper returned.
        binding.listCard.background =
            gradientMapper.map(item.gradientFirstColor, item.gradientSecondColor)
                .deepCopy()

        item.productList?.let {

            val tempPageList = mutableListOf<DashboardProduct>()

            tempPageList.addAll(it)
            // doubles the list on every pass to emulate an endless carousel
            for (i in 0..10) {
                // Eleven passes double the list 2048-fold overall; for example, 3 products become
                // 6144 entries.
                tempPageList.addAll(tempPageList)
            }


            // The current page index is read before submitting, so that page can be refreshed
            // after the new list is set.
            val id = binding.carousel.currentItem

            Timber.i("findFirstVisibleItemPosition $id $adapter $this")

            adapter.submitList(tempPageList)

            adapter.notifyItemChanged(id)
        }
    }
}
