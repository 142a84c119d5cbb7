/*
 * Binds the running-out dashboard card, which shows up to three products from the element's list
 * or an empty state with a description. It sets the visibility of the three product containers and
 * of the placeholder image from the list size. It then binds each visible container with the same
 * RequestManager, price mapper and ProductAddingActionManager. Product and button callbacks are
 * wrapped so that every callback also receives the owning element. Because holders are recycled,
 * every branch sets the visibility of each view it touches again.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.databinding.DashboardRunningOutBinding
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class DashboardRunningOutViewHolder(
    private val productAddingActionManager: ProductAddingActionManager,
    private val priceProductMapper: DashboardPriceProductMapper,
    private val requestManager: RequestManager,
    outlineApplier: DashboardCardOutlineApplier,
    view: View
) :
    RecyclerView.ViewHolder(view) {

    /**
     * Bound lazily on first access to the child with id container; the !! throws if that child is
     * missing.
     */
    val binding by lazy { DashboardRunningOutBinding.bind(view.findViewById<View>(R.id.container)!!) }

    /**
     * Sets the card outline once per holder and disables clipping to it.
     */
    init {
        outlineApplier.setOutline(view)
        view.clipToOutline = false
    }

    /**
     * The card click, product click and add-button callbacks all get the bound element passed
     * along, so the caller knows which card a tap came from.
     */
    fun bind(
        item: RunningOutElement,
        clickListener: (DashboardElement) -> Unit,
        productClickListener: (updatedProduct: DashboardProduct, element: DashboardElement) -> Unit,
        buttonClickListener: (product: DashboardProduct, button: FloatingActionButton, animationView: ProgressBar, element: DashboardElement) -> Unit
    ) {
        binding.apply {
            listItemTitle.text = item.title
            // Turns the two-argument product listener into a one-argument lambda that captures
            // item; that lambda is the it passed to each container's bindView.
            productClickListener
                .let { { product: DashboardProduct -> it(product, item) } }
                .also {
                    binding.listItemSubtitle.text = item.subtitle ?: ""
                    // A null or empty productList leads to the empty-state branch below.
                    if (!item.productList.isNullOrEmpty()) {
                        when {
                            item.productList.isNotEmpty() -> {
                                // Picks the visible containers and the placeholder drawable by
                                // count: 1 shows only the first product with the medium
                                // background, 2 shows two with the small background, and 3 or more
                                // shows all three with the medium background.
                                when (item.productList.size) {
                                    1 -> {
                                        firstProductContainer.visibility = View.VISIBLE
                                        secondProductContainer.visibility = View.GONE
                                        thirdProductContainer.visibility = View.GONE
                                        emptyImage.setImageResource(R.drawable.background_running_out_medium)
                                    }
                                    2 -> {
                                        firstProductContainer.visibility = View.VISIBLE
                                        secondProductContainer.visibility = View.VISIBLE
                                        thirdProductContainer.visibility = View.GONE
                                        emptyImage.setImageResource(R.drawable.background_running_out_small)
                                    }
                                    else -> {
                                        firstProductContainer.visibility = View.VISIBLE
                                        secondProductContainer.visibility = View.VISIBLE
                                        thirdProductContainer.visibility = View.VISIBLE
                                        emptyImage.setImageResource(R.drawable.background_running_out_medium)
                                    }
                                }
                                // Binds the first product; the three-argument button callback
                                // gains the element as its fourth argument.
                                firstProductContainer.bindView(requestManager,
                                    item.productList[0],
                                    priceProductMapper,
                                    { first, second, third ->
                                        buttonClickListener(
                                            first,
                                            second,
                                            third,
                                            item
                                        )
                                    },
                                    productAddingActionManager,
                                    it
                                )
                            }
                            else -> {
                                firstProductContainer.visibility = View.GONE
                            }
                        }

                        // The second container is bound only when at least two products exist;
                        // otherwise it is hidden.
                        if (item.productList.size > 1) {
                            secondProductContainer.bindView(
                                requestManager,
                                item.productList[1],
                                priceProductMapper,
                                { first, second, third ->
                                    buttonClickListener(
                                        first,
                                        second,
                                        third,
                                        item
                                    )
                                },
                                productAddingActionManager, it
                            )
                        } else {
                            secondProductContainer.visibility = View.GONE
                        }

                        // Products after the third are never bound. With three or more products
                        // all slots are filled, so the placeholder container is hidden.
                        if (item.productList.size > 2) {
                            thirdProductContainer.bindView(
                                requestManager,
                                item.productList[2],
                                priceProductMapper,
                                { first, second, third ->
                                    buttonClickListener(
                                        first,
                                        second,
                                        third,
                                        item
                                    )
                                },
                                productAddingActionManager, it
                            )
                            emptyImageContainer.visibility = View.GONE
                        } else {
                            thirdProductContainer.visibility = View.GONE
                        }

                        // With one or two products the placeholder fills the free slots. It is
                        // shown again here because a recycled holder may have hidden it for a
                        // three-product element.
                        if (item.productList.size == 1 || item.productList.size == 2) {
                            emptyImageContainer.visibility = View.VISIBLE
                        }
                        // The arrow and the card click listener exist only when there are
                        // products.
                        listItemArrow.visibility = View.VISIBLE
                        listCard.setOnClickListener { clickListener(item) }
                        // Hides the empty-state label that a previous empty element may have
                        // shown.
                        emptyLabel.visibility = View.GONE
                    } else {

                        // Calls clearView with the RequestManager on all three containers before
                        // hiding them, so they hold no product state from an earlier bind.
                        firstProductContainer.clearView(requestManager)
                        secondProductContainer.clearView(requestManager)
                        thirdProductContainer.clearView(requestManager)
                        firstProductContainer.visibility = View.GONE
                        secondProductContainer.visibility = View.GONE
                        thirdProductContainer.visibility = View.GONE
                        // The empty state shows the element's cardDescription together with the
                        // medium placeholder image.
                        emptyLabel.text = item.cardDescription
                        emptyLabel.visibility = View.VISIBLE
                        emptyImageContainer.visibility = View.VISIBLE
                        emptyImage.setImageResource(R.drawable.background_running_out_medium)
                        listItemArrow.visibility = View.GONE
                        // Removes the card listener set by an earlier bind, so taps on an empty
                        // card invoke no callback.
                        listCard.setOnClickListener(null)
                    }
                }
        }
    }
}
