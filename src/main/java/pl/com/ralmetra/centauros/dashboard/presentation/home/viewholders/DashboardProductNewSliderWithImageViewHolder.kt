/*
 * Binds a dashboard card made of a title, an optional description, a background image, an optional
 * button and a horizontal product carousel with a page indicator. The card outline is applied
 * once, when the holder is built. bind fills the header views, sets the card's top margin, wires
 * the card and button clicks to the given callback, and hands the products to a lazily built
 * adapter. The adapter's product events go to the listener passed to the constructor. A scroll
 * listener moves the indicator to the first fully visible product.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.MediaType
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderWithImageDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel.NewProductsAdapter
import pl.com.ralmetra.centauros.databinding.DashboardNewSliderWithImageBinding
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import timber.log.Timber

class DashboardProductNewSliderWithImageViewHolder(
        private val gradientMapper: GradientMapper,
        outlineApplier: DashboardCardOutlineApplier,
        private val dashboardProductActionListener: NewProductsAdapter.DashboardProductActionListener,
        private val favoriteHelper: FavoriteHelper,
        view: View,
) :
        RecyclerView.ViewHolder(view),
        DashboardViewHolderBinder<NewProductSliderWithImageDashboardElement> {

    /**
     * The cast to ViewGroup throws if the item root is any other kind of View.
     */
    val binding by lazy { DashboardNewSliderWithImageBinding.bind(view as ViewGroup) }

    /**
     * Set at the start of each bind and passed to the adapter with the list, so reading it before
     * the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var dashboardElement: DashboardElement
    /**
     * Built on first access, which here happens in bind, so the listener, layout manager and
     * scroll listener are attached once per holder. Later binds only resubmit the list.
     */
    private val adapter: NewProductsAdapter by lazy {
        NewProductsAdapter(favoriteHelper).also { productsAdapter ->
            productsAdapter.dashboardProductActionListener = object : NewProductsAdapter.DashboardProductActionListener {
                override fun onProductClick(product: SliderProduct, dashboardElement: DashboardElement, index: Int) {
                    dashboardProductActionListener.onProductClick(product, dashboardElement, index)
                }

                // The incoming insideAdapter argument is ignored, and this carousel's own adapter
                // is passed on in its place.
                override fun onAddToBasketClick(product: SliderProduct, dashboardElement: DashboardElement, insideAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?, index: Int) {
                    dashboardProductActionListener.onAddToBasketClick(product, dashboardElement, productsAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>, index)
                }

                override fun onAddToFavouriteClick(product: SliderProduct, dashboardElement: DashboardElement, index: Int) {
                    dashboardProductActionListener.onAddToFavouriteClick(product, dashboardElement, index)
                }

                override fun onAvailabilityClick(product: SliderProduct) {
                   dashboardProductActionListener.onAvailabilityClick(product)
                }

                override fun onClickOmnibus(text: String) {
                    dashboardProductActionListener.onClickOmnibus(text)
                }

                override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                    dashboardProductActionListener.onClickCmp(text , sliderProduct , index)
                }

            }
            productsAdapter.matchParentProductSize = false
            val manager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.productsCarousel.adapter = productsAdapter
            binding.productsCarousel.layoutManager = manager
            // Keeps the page indicator in sync with the first fully visible product
            binding.productsCarousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This returns -1 when no item is fully visible, for example partway through a
                    // scroll. In that case the indicator keeps its last position.
                    val index = manager.findFirstCompletelyVisibleItemPosition()
                    if(index != -1){
                        binding.circleIndicator.setCurrentPosition(index)
                    }
                }

            })
        }
    }

    init {
        // Runs once per holder and not on rebind, so the outline does not depend on the bound
        // item.
        outlineApplier.setOutline(view)
        view.clipToOutline = false
    }

    override fun bind(item: NewProductSliderWithImageDashboardElement, clickListener: (DashboardElement) -> Unit) = with(itemView) {
        dashboardElement = item

        Timber.i("newSlider ${item.sliderProductsList}")
        binding.listItemTitle.text = item.title
        // A null or empty description hides the view, but its text is still assigned below.
        if (!item.description.isNullOrEmpty()) {
            binding.description.show()
        } else {
            binding.description.hide()
        }

        binding.description.text = item.description
        // Takes the first Background media. If there is none, null is passed to loadMedia.
        val media = item.mediaList.find { it.mediaType == MediaType.Background }
        binding.image.loadMedia(media)

        // The button shows only when it has text and the action is not DashboardHomeAction.None.
        // Both must hold.
        if (!item.buttonText.isNullOrEmpty() && item.action !is DashboardHomeAction.None) {
            binding.moreText.show()
            binding.moreText.text = item.buttonText
        } else {
            binding.moreText.hide()
        }

        // If the root's layoutParams are null or not RecyclerView.LayoutParams, the cast throws,
        // the exception is dropped and the previous margins stay.
        try {
            binding.root.apply {
                (layoutParams as RecyclerView.LayoutParams).apply {
                    Timber.i("showCardMargin ${item.showCardMargin}")
                    if (item.showCardMargin) {
                        // Adds a 16 dp top margin only. The side and bottom margins stay zero.
                        setMargins(
                                0, 16.dpToPx,
                                0, 0
                        )
                    } else {
                        setMargins(0, 0, 0, 0)
                    }
                }.also {
                    // The params are assigned back so the root view takes the changed margins.
                    layoutParams = it
                }
            }
        } catch (e: Exception) {
        }

        with(binding) {
            // The card and its button report the same element, so both lead to the same action.
            root.setOnClickListener { clickListener(item) }
            moreText.setOnClickListener { clickListener(item) }
            item.background.setBackgroundAndTextsColors(
                gradientMapper,
                binding.root,
                R.color.exceptions_beige_navigation,
                false,
                listItemTitle,
                moreText
            )
            // The indicator has one position per product. An empty list gives a count of 0.
            binding.circleIndicator.setItemCount(item.sliderProductsList.size)
        }

        item.sliderProductsList.let {
            // The list is submitted together with the element, which the adapter passes back in
            // its product callbacks.
            adapter.submitList(item.sliderProductsList , dashboardElement)
        }
    }


}
