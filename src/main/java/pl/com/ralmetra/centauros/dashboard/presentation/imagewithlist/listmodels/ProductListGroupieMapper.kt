/*
 * Turns one ProductsListsElements value into the ordered Groupie groups that a dashboard list
 * shows. The groups are a banner section, a product-set section, an additional-products section
 * and, only when a perfect-with block exists, a fourth section. Every product row is a
 * ProductGroupieItem built from the same Glide RequestManager, price mapper, click callback and
 * adding-action manager. The caller supplies these once per map call, and all rows share them.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels

import android.widget.ProgressBar
import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardArticle
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardRedirect
import pl.com.ralmetra.centauros.dashboard.domain.model.ProductsListsElements
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardNavigator
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class ProductListGroupieMapper @Inject constructor(
    private val priceProductMapper: DashboardPriceProductMapper
) {

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    /**
     * Returns three groups, or four when perfectWith is non-null. The first three are added even
     * when their source data is null, as empty Sections that contribute no rows, so the first
     * three indexes always hold the same kinds of section. For example, with only a two-item set
     * whose shouldShowAddButton is true, the result is an empty section, then a section holding a
     * header, two products and a footer, then another empty section.
     */
    fun map(
        content: ProductsListsElements,
        requestManager: RequestManager,
        navigator: DashboardNavigator,
        productAddingActionManager: ProductAddingActionManager,
        addSectionButtonListener: (Boolean, List<DashboardProduct>) -> Unit,
        buttonClickListener: (DashboardProduct, FloatingActionButton, ProgressBar) -> Unit,
        articleClickListener: ((DashboardArticle) -> Unit)? = null,
        redirectClickListener: ((DashboardRedirect) -> Unit)? = null
    ): List<Group> {
        val result = mutableListOf<Group>()

        // also(result::add) appends each section right after it is filled, which fixes the order
        // as banner, set, then additional products.
        val aplaSection = Section().also { section ->
            content.aplaModule?.let { appla ->
                section.add(AplaGroupieItem(appla))
            }
        }.also(result::add)

        val setOfProductsSection = Section().also { section ->
            content.setOfProducts?.setOfProductsTitle?.let { title -> section.setHeader(ProductsGroupieHeader(title)) }
            content.setOfProducts?.setOfProductsItems?.takeIf { it.isNotEmpty() }?.forEach { product ->
                section.add(
                    ProductGroupieItem(
                        product = product,
                        glide = requestManager,
                        priceProductMapper = priceProductMapper,
                        buttonClickListener = buttonClickListener,
                        productAddingActionManager = productAddingActionManager
                    )
                )
            }
            // Compares with true because the flag sits behind a nullable chain, so a null set or a
            // null flag means no footer. The footer is added even when the set has no items. It
            // receives the possibly null item list and the whole-set callback, not the per-product
            // one.
            if (content.setOfProducts?.shouldShowAddButton == true) {
                section.setFooter(
                    AddSetToProductGroupieFooter(
                        products = content.setOfProducts?.setOfProductsItems,
                        productAddingActionManager = productAddingActionManager,
                        buttonClickListener = addSectionButtonListener
                    )
                )
            }
        }.also(result::add)

        val additionalProductsSection = Section().also { section ->
            content.additionalProducts?.let { additionalProducts ->
                additionalProducts.title?.let { title -> section.setHeader(ProductsGroupieHeader(title)) }
                additionalProducts.products?.takeIf { it.isNotEmpty() }?.forEach { product ->
                    section.add(
                        ProductGroupieItem(
                            product = product,
                            glide = requestManager,
                            priceProductMapper = priceProductMapper,
                            buttonClickListener = buttonClickListener,
                            productAddingActionManager = productAddingActionManager
                        )
                    )
                }
            }
        }.also(result::add)

        // Only this section is conditional, so its absence shortens the result rather than leaving
        // an empty group.
        if (content.perfectWith != null) {
            val perfectWithSection = Section().also { section ->
                section.setHeader(
                    PerfectWithGroupieItem(
                        imageLoader = requestManager,
                        perfectWithSection = content.perfectWith,
                        goToPerfectWithBuyActionListener = navigator
                    )
                )
                // These products are appended below the PerfectWithGroupieItem header and before
                // the optional article and redirect rows, which always come last in that order.
                content.perfectWith.products.forEach { product ->
                    section.add(
                        ProductGroupieItem(
                            product = product,
                            glide = requestManager,
                            priceProductMapper = priceProductMapper,
                            buttonClickListener = buttonClickListener,
                            productAddingActionManager = productAddingActionManager
                        )
                    )
                }
                content.perfectWith.article?.let { article ->
                    if (article.articleId != null && article.imageUrl != null) {
                        section.add(
                            PerfectWithArticleItem(
                                glide = requestManager,
                                article = article,
                                articleClickListener = articleClickListener
                            )
                        )
                    }
                }
                content.perfectWith.redirect?.let { redirect ->
                    if (redirect.redirectUrl != null && redirect.imageUrl != null) {
                        section.add(
                            PerfectWithRedirectItem(
                                glide = requestManager,
                                redirect = redirect,
                                redirectClickListener = redirectClickListener
                            )
                        )
                    }
                }
            }
            result.add(perfectWithSection)
        }

        return result
    }

}
