/*
 * Renders one dashboard "new products" slider as a RecyclerView row: a card with title, optional
 * subtitle, themed colours, an optional top margin, a "more" link, a horizontal product carousel
 * and a circle page indicator. Each bind call stores the element, wires the card, root and link
 * clicks according to whether the element has an action, and then hands the products to a lazily
 * built NewProductsAdapter. Building that adapter also attaches it and a horizontal layout manager
 * to the carousel and adds a scroll listener that keeps the indicator on the first fully visible
 * product. Product events from the carousel are relayed to the listener passed to the constructor.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel.NewProductsAdapter
import pl.com.ralmetra.centauros.databinding.DashboardNewSliderBinding
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import timber.log.Timber

class DashboardProductNewSliderViewHolder(
    private val gradientMapper: GradientMapper,
    outlineApplier: DashboardCardOutlineApplier,
    internal val dashboardProductActionListener: NewProductsAdapter.DashboardProductActionListener,
    private val favoriteHelper: FavoriteHelper,
    view: View
) : RecyclerView.ViewHolder(view),
    DashboardViewHolderBinder<NewProductSliderDashboardElement> {

    /**
     * Set on every bind and passed with the product list to the adapter; reading it before the
     * first bind throws UninitializedPropertyAccessException.
     */
    lateinit var dashboardElement: DashboardElement
    val binding by lazy { DashboardNewSliderBinding.bind(view as ViewGroup) }

    /**
     * The card outline is applied once per holder, but clipping is turned off so children are not
     * cut to the outline shape.
     */
    init {
        outlineApplier.setOutline(view)
        view.clipToOutline = false
    }

    override fun bind(item: NewProductSliderDashboardElement, clickListener: (DashboardElement) -> Unit) = with(itemView) {
        dashboardElement = item

        // Holders are reused, so the non-clickable branch both drops the listener and resets
        // isClickable: setting a null listener alone leaves the view clickable from an earlier
        // bind.
        if (item.action !is DashboardHomeAction.None) {
            binding.listCard.setOnClickListener {
                clickListener(item)
            }
        } else {
            binding.listCard.setOnClickListener(null)
            binding.listCard.isClickable = false

        }

        binding.listItemTitle.text = item.title

        // Null and empty subtitles are treated alike and hide the view, so an old subtitle never
        // shows through on reuse.
        if (item.subtitle.isNullOrEmpty()) {
            binding.listItemSubtitle.hide()
        } else {
            binding.listItemSubtitle.show()
            binding.listItemSubtitle.text = item.subtitle
        }

        // The same call colours the root background and both the title and the "more" text from
        // the item's background.
        item.background.setBackgroundAndTextsColors(
            gradientMapper,
            binding.root, R.color.exceptions_beige_navigation, false, binding.listItemTitle, binding.moreText
        )

        // If the root's layout params are not RecyclerView.LayoutParams, the cast throws, the
        // exception is dropped and the row keeps whatever margin it had.
        try {
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            Timber.i("showCardMargin ${item.showCardMargin}")
            if (item.showCardMargin) {
                layoutParams.setMargins(0, 16.dpToPx, 0, 0)
            } else {
                layoutParams.setMargins(0, 0, 0, 0)
            }
            // Assigning the params back is what makes the view request a new layout with the
            // changed margin.
            binding.root.layoutParams = layoutParams
        } catch (e: Exception) {

        }

        Timber.i("newSlider ${item.sliderProductsList}")

        // The link shows only when both conditions hold: a button text of "More" with a None
        // action still hides it.
        if (item.buttonText.isNullOrEmpty() || item.action is DashboardHomeAction.None) {
            binding.moreText.hide()
        } else {
            binding.moreText.show()
            binding.moreText.text = item.buttonText
        }

        // Set even when the link is hidden; a hidden view takes no taps, so it only fires when
        // shown.
        binding.moreText.setOnClickListener {
            clickListener(item)
        }

        // Same rule as the card: root taps reach clickListener only for a real action.
        if (item.action !is DashboardHomeAction.None) {
            binding.root.setOnClickListener {
                clickListener(item)
            }
        } else {
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
        // The indicator gets one dot per product, so an empty list gives zero dots.
        binding.circleIndicator.setItemCount(item.sliderProductsList.size)

        val height = item.sliderProductsList

        // The first use of adapter here runs its lazy setup, which attaches it to the carousel
        // before the list is submitted.
        adapter.submitList(item.sliderProductsList, dashboardElement)

    }

    // Lays out each product in the hidden measuring holder and returns the tallest measured height.
    private fun calculateBiggestItemHeight(sliderProductsList: List<SliderProduct>): Int {
        var height = 0
        // Heights are reset to WRAP_CONTENT so a fixed height left from earlier cannot cap the
        // measured size.
        binding.productsForHeight.root.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        binding.productsForHeight.productHolder.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT

        sliderProductsList.forEach {
            val productHolder = binding.productsForHeight.productHolder
            // Empty callbacks keep the measuring holder inert; only its laid-out size matters.
            productHolder.setUpProduct(
                it,
                favoriteHelper, Picasso.get(), {}, {}, {}, { _, _ -> }, { }
            )
            // A spec of 0 is UNSPECIFIED mode, so the view reports its natural height with no
            // limit.
            binding.productsForHeight.root.measure(0,0)
            val measuredHeight = binding.productsForHeight.root.measuredHeight
            Timber.i("height $measuredHeight ${it.fullName()}")
            if (measuredHeight > height) {
                height = measuredHeight
            }
        }

        // With an empty list the loop never runs and 0 is returned; for heights 120, 180 and 150
        // the result is 180.
        return height
    }

    /**
     * Built once per holder; the apply block also configures the carousel, so this must run after
     * binding is usable.
     */
    private val adapter: NewProductsAdapter by lazy {
        NewProductsAdapter(favoriteHelper)
            .apply {
                dashboardProductActionListener = object : NewProductsAdapter.DashboardProductActionListener {
                        override fun onProductClick(product: SliderProduct, dashboardElement: DashboardElement, adapterPosition: Int) {
                            this@DashboardProductNewSliderViewHolder.dashboardProductActionListener.onProductClick(product, dashboardElement, adapterPosition)
                        }

                        override fun onAddToBasketClick(product: SliderProduct, dashboardElement: DashboardElement, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?, adapterPosition: Int) {
                            // The inner adapter itself is passed on rather than the adapter
                            // argument received, so the listener can act on this carousel's
                            // adapter.
                            this@DashboardProductNewSliderViewHolder.dashboardProductActionListener.onAddToBasketClick(product, dashboardElement, this@apply as RecyclerView.Adapter<RecyclerView.ViewHolder>, adapterPosition)
                        }

                        override fun onAddToFavouriteClick(product: SliderProduct, dashboardElement: DashboardElement, position: Int) {
                            this@DashboardProductNewSliderViewHolder.dashboardProductActionListener.onAddToFavouriteClick(product, dashboardElement, position)
                        }

                        override fun onAvailabilityClick(product: SliderProduct) {
                            this@DashboardProductNewSliderViewHolder.dashboardProductActionListener.onAvailabilityClick(product)
                        }

                        override fun onClickOmnibus(text: String) {
                            this@DashboardProductNewSliderViewHolder.dashboardProductActionListener.onClickOmnibus(text)
                        }

                        override fun onClickCmp(text: String, sliderProduct: SliderProduct, adapterPosition: Int) {

                            this@DashboardProductNewSliderViewHolder.dashboardProductActionListener.onClickCmp(text, sliderProduct, adapterPosition)
                        }

                    }


                val itemView = this@DashboardProductNewSliderViewHolder.itemView
                matchParentProductSize = false
                val manager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                binding.productsCarousel.adapter = this
                binding.productsCarousel.layoutManager = manager
                binding.productsCarousel.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Returns NO_POSITION when no product is fully in view, for example
                            // mid-swipe between wide items; the indicator then keeps its previous
                            // position.
                            val visibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
                            if (visibleItemPosition != RecyclerView.NO_POSITION) binding.circleIndicator.setCurrentPosition(
                                visibleItemPosition
                            )

                        }
                    }
                )
            }

    }
}
