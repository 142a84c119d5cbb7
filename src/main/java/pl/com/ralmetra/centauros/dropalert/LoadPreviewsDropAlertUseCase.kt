/*
 * Loads one past drop by id from the calendar API, fetches products matching that drop's seasonal
 * product id, and builds a DropAlert for display. The public loadPreviewDropAlert calls the DAO
 * first, then builds a seasonal FilterContainer and passes it to loadProducts. It then maps the
 * response and products through mapToDropAlertInfo, which uses mapToDashboardInfo and mapSections.
 * Any failure on the way is logged and yields null.
 */
package pl.com.ralmetra.centauros.dropalert

import java.util.Date
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.dropalert.model.DropAlert
import pl.com.ralmetra.centauros.dropalert.model.DropAlertDashboardInfo
import pl.com.ralmetra.centauros.dropalert.model.DropAlertPreviewsResponse
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.searchV6.model.FacetValue
import pl.com.ralmetra.centauros.searchV6.model.GridProductsV2
import timber.log.Timber

class LoadPreviewsDropAlertUseCase @Inject constructor(
    private val productsUseCase: LoadProductsUseCase,
    private val calendarDao: CalendarDao,
    private val loadStocksUseCase: pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase
) {

    private suspend fun loadProducts(filterContainer: FilterContainer): List<ListProduct> {
        // Passes 1 and 20 with the filter; a null response or missing data gives an empty list
        // rather than an error.
        val response: BaseServerResponseV5<GridProductsV2>? = productsUseCase.invokeWithFilter(
            1,
            20,
            filterContainer
        )
        val products = response?.data?.items ?: listOf()

        // The availability update is given the same list that is returned, and its result is not
        // used.
        loadStocksUseCase.updateProductsAvailability(products)

        return products
    }

    /**
     * The drop is already over, so it is marked revealed, its counter colours are empty and its
     * counter end is the current time.
     */
    private fun mapToDashboardInfo(firstDropAlert: DropAlertPreviewsResponse.DropDetailsPreviousDropResponse): DropAlertDashboardInfo =
        DropAlertDashboardInfo(
            blurredImageUrl = firstDropAlert.cardLayout.imageBlurProductCard,
            normalImageUrl = firstDropAlert.cardLayout.imageProductCard,
            counterEndDateTime = Date(),
            id = firstDropAlert.id,
            counterFieldsColor = "",
            counterNumbersColor = "",
            counterSeparatorsColor = "",
            counterTextsColor = "",
            backgroundColor = firstDropAlert.backgroundColor.orEmpty(),
            revealed = true,
            imageBlurProductCardDashboard = firstDropAlert.cardLayout.imageBlurProductCardDashboard,
            imageProductCardDashboard = firstDropAlert.cardLayout.imageProductCardDashboard,
            imageAfterCounterTimeCard = firstDropAlert.cardLayout.imageAfterCounterTimeCard
        )

    /**
     * Every preview is built as HISTORICIAL and not saved or registered, with all three dates set
     * to the current time and no previews.
     */
    private fun mapToDropAlertInfo(
        dropAlert: DropAlertPreviewsResponse.DropDetailsPreviousDropResponse,
        products: List<ListProduct>
    ): DropAlert =
        DropAlert(
            id = dropAlert.id,
            status = DropAlert.Status.HISTORICIAL,
            registeredForNewsletter = false,
            dashboardInfo = mapToDashboardInfo(dropAlert),
            previews = listOf(),
            sections = mapSections(dropAlert, products),
            productInDrogeryDateTime = Date(),
            counterEndDateTime = Date(),
            blurrOffDate = Date(),
            seasionalProductsId = dropAlert.detailLayout.squadDropProductId,
            savedToDrop = false,
            previewTopText = dropAlert.historicalLayout?.description
        )

    /**
     * The order is kept: each detail section adds its image section before its text section, and
     * products always come last. For example, a section with images and only a title, then a
     * section with a title and description, gives Image, Text, Product.
     */
    private fun mapSections(
        dropAlert: DropAlertPreviewsResponse.DropDetailsPreviousDropResponse?,
        products: List<ListProduct>
    ): List<DropAlert.Section> {
        val sections = mutableListOf<DropAlert.Section>()
        dropAlert?.detailLayout?.sections?.forEach { section ->
            section.images?.let { sections.add(DropAlert.Section.ImageSection(it)) }
            // A text section needs both title and description; either being null drops the text
            // part only.
            if (section.title != null && section.description != null) {
                sections.add(DropAlert.Section.TextSection(section.title, section.description))
            }
        }
        // An empty product list adds no product section, so the result can be empty.
        if (products.isNotEmpty()) {
            sections.add(DropAlert.Section.ProductSection(products))
        }
        return sections
    }

    suspend fun loadPreviewDropAlert(id: String): DropAlert? {
        // The return in the catch leaves the whole function, so a failed request never reaches
        // product loading.
        val previousDropAlert = try {
            calendarDao.getPreviewDropAlert(id).body()?.dropDetailsPreviousDrop
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
            ?: return null
        return try {
            val filterContainer = FilterContainer()
            // The squad drop product id serves as both facet name and key, so only that drop's
            // products are requested.
            filterContainer.seasonal = listOf(
                FacetValue(
                    name = previousDropAlert.detailLayout.squadDropProductId,
                    key = previousDropAlert.detailLayout.squadDropProductId
                )
            )
            val previousDropProducts = loadProducts(filterContainer)
            mapToDropAlertInfo(previousDropAlert, previousDropProducts)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
