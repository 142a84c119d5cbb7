/*
 * Binds a dashboard product-list element into a card with three fixed product slots instead of a
 * scrolling list. The listeners arrive with each bind call, and the lambdas capture the current
 * element, so no element is stored between binds. The list size decides how many slots are shown,
 * and each shown slot is filled through bindView with its own product. A null list clears all
 * three slots.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.changeSelection
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ProductListDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.databinding.DashboardListItemBinding
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class DashboardProductListViewHolder(
    private val productAddingActionManager: ProductAddingActionManager,
    private val priceProductMapper: DashboardPriceProductMapper,
    private val requestManager: RequestManager,
    outlineApplier: DashboardCardOutlineApplier,
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * Throws if the view has no child with the id container, because of the !!.
     */
    val binding by lazy { DashboardListItemBinding.bind(view.findViewById<View>(R.id.container)!!) }

    init {
        outlineApplier.setOutline(view)
        // Turning off clipping lets content draw beyond the outline that was just applied.
        view.clipToOutline = false
    }

    fun bind(
        item: ProductListDashboardElement, clickListener: (DashboardElement) -> Unit,
        productClickListener: (DashboardProduct, DashboardElement) -> Unit,
        buttonClickListener: (DashboardProduct, FloatingActionButton, ProgressBar, DashboardElement) -> Unit
    ) = with(binding) {
        // Captures this bind's item, so product clicks report the element currently shown.
        fun _productClickListener(product: DashboardProduct) = productClickListener(product, item)

        when (item.action) {
            is DashboardHomeAction.None -> {
                // As in the carousel card, the click listener is removed and the card is set
                // non-clickable. The arrow is hidden but keeps its space.
                listCard.setOnClickListener(null)
                listCard.isClickable = false
                listItemArrow.visibility = View.INVISIBLE
            }
            else -> {
                listCard.setOnClickListener { clickListener.invoke(item) }
                listItemArrow.isVisible = true
            }
        }

        listItemTitle.text = item.title
        listItemSubtitle.text = item.subtitle.orEmpty()

        item.productList?.let { productList ->

            if (productList.isNotEmpty()) {
                // Products beyond the third are never shown. For example, size 2 shows the first
                // two slots, and size 5 shows all three and ignores indices 3 and 4.
                when (productList.size) {
                    1 -> {
                        firstProductContainer.isVisible = true
                        secondProductContainer.isVisible = false
                        thirdProductContainer.isVisible = false
                    }
                    2 -> {
                        firstProductContainer.isVisible = true
                        secondProductContainer.isVisible = true
                        thirdProductContainer.isVisible = false
                    }
                    else -> {
                        firstProductContainer.isVisible = true
                        secondProductContainer.isVisible = true
                        thirdProductContainer.isVisible = true
                    }
                }
                val firstProduct = productList[0]
                firstProductContainer.bindView(
                    requestManager,
                    firstProduct,
                    priceProductMapper,
                    { dashboardProduct, floatingActionButton, progressBar ->
                        buttonClickListener.invoke(dashboardProduct, floatingActionButton, progressBar, item)
                    },
                    productAddingActionManager,
                ) {
                    _productClickListener(it)
                }
            } else {
                // For an empty list only the first slot is hidden here. The size checks below hide
                // the second and third slots.
                firstProductContainer.isVisible = false
            }

            // Each later slot reads its index only when the list is long enough. Otherwise the
            // slot is hidden again, which repeats what the when above already set.
            if (productList.size > 1) {
                val secondProduct = productList[1]
                secondProductContainer.bindView(
                    requestManager,
                    secondProduct,
                    priceProductMapper,
                    { dashboardProduct, floatingActionButton, progressBar ->
                        buttonClickListener.invoke(dashboardProduct, floatingActionButton, progressBar, item)
                    },
                    productAddingActionManager,
                ) {
                    _productClickListener(it)
                }
            } else {
                secondProductContainer.isVisible = false
            }
            if (productList.size > 2) {
                val thirdProduct = productList[2]
                thirdProductContainer.bindView(
                    requestManager,
                    thirdProduct,
                    priceProductMapper,
                    { dashboardProduct, floatingActionButton, progressBar ->
                        buttonClickListener.invoke(dashboardProduct, floatingActionButton, progressBar, item)
                    },
                    productAddingActionManager,
                ) {
                    _productClickListener(it)
                }
            } else {
                thirdProductContainer.isVisible = false
            }
        } ?: run {
            // The slots are cleared through clearView, but their visibility is left as it was.
            firstProductContainer.clearView(requestManager)
            secondProductContainer.clearView(requestManager)
            thirdProductContainer.clearView(requestManager)
        }
    }

    /**
     * Asks the manager whether the item with this id is already on the list and sets the button's
     * selection to match. The false is passed straight to changeSelection.
     */
    private fun setListPlusIcon(basketItemId: Int, view: FloatingActionButton, context: Context) {
        val itemOnList = productAddingActionManager.isProductOnList(basketItemId)
        view.changeSelection(itemOnList, false)
    }

    private fun loadImage(src: String, view: ImageView) {
        // The earlier request on this view is cleared before the new load starts. fitCenter scales
        // the whole image to fit inside the view.
        requestManager.clear(view)
        requestManager.load(src)
            .fallback(android.R.color.transparent)
            .fitCenter()
            .into(view)
    }

    private fun onProductClicked(
        product: DashboardProduct,
        productClickListener: (DashboardProduct) -> Unit,
    ) {
        // Passes the product to the single-argument listener unchanged.
        productClickListener.invoke(product)
    }
}
