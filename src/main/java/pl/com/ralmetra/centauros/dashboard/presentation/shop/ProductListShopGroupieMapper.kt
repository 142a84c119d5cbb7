/*
 * Builds the Groupie groups for the shop product list. map appends the incoming products to items,
 * then returns two Sections: an empty first one and a second holding one ProductGroupieItem per
 * product. Every item gets the same RequestManager, price mapper, click callback and injected
 * adding-action manager, so productAddingActionManager must be injected before map runs.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.shop

import android.widget.ProgressBar

import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xwray.groupie.Group
import com.xwray.groupie.Section

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels.ProductGroupieItem
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class ProductListShopGroupieMapper @Inject constructor(private val priceProductMapper: DashboardPriceProductMapper) {

    /**
     * map only ever appends here, so a second call keeps the earlier products too; two calls with
     * three products each leave six.
     */
    val items = ArrayList<DashboardProduct>()
    @Inject lateinit var productAddingActionManager: ProductAddingActionManager

    fun map(
        content: List<DashboardProduct>,
        requestManager: RequestManager,
        buttonClickListener: (DashboardProduct, FloatingActionButton, ProgressBar) -> Unit
    ): List<Group> {
        items.addAll(content)
        val sections = mutableListOf<Group>()
        // This empty Section is always added, even when content is empty, so the result always has
        // two groups.
        sections.add(Section())
        sections.add(
            Section().apply {
                if (content.isNotEmpty()) {
                    addAll(
                        content.map {
                            ProductGroupieItem(
                                it,
                                requestManager,
                                priceProductMapper,
                                buttonClickListener,
                                productAddingActionManager
                            )
                        }
                    )
                }
            }
        )
        return sections
    }
}
