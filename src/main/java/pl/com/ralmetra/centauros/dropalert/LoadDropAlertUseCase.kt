/*
 * Turns drop responses from CalendarDao into view models for a drop alert screen and a dashboard
 * card. loadDropAlert fetches one drop by id and queries products whose seasonal facet matches the
 * drop's squadDropProductId. It then refreshes their availability and maps the drop, those
 * products and earlier drops into a DropAlert. loadDropAlertDashboardInfo fetches active drops and
 * maps only the first one. Both public methods catch request errors, log them and return null, so
 * callers cannot tell a failed call from a missing response; response dates pass through
 * parseDate, which catches its own exceptions.
 */
package pl.com.ralmetra.centauros.dropalert

import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.dropalert.model.DropAlert
import pl.com.ralmetra.centauros.dropalert.model.DropAlertDashboardInfo
import pl.com.ralmetra.centauros.dropalert.model.DropDetailsResponse
import pl.com.ralmetra.centauros.dropalert.model.PreviewsDrop
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.searchV6.model.FacetValue
import timber.log.Timber

class LoadDropAlertUseCase @Inject constructor(
    private val productsUseCase: LoadProductsUseCase,
    private val calendarDao: CalendarDao,
    private val loadStocksUseCase: pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase,
    private val deliveryHelper: DeliveryHelper
) {

    /**
     * Returns null when the request throws, the body is null or it carries no dropDetails;
     * otherwise a second request for products runs before mapping.
     */
    suspend fun loadDropAlert(id: String): DropAlert? {
        val response = try {
            calendarDao.getDropAlert(id).body()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        val dropAlert = response?.dropDetails
        return if (response != null && dropAlert != null) {
            Timber.e("DropAlertResponse: $dropAlert")
            // The drop's squadDropProductId is used as both key and name of the single seasonal
            // facet, so the filter selects products by that value.
            val filterContainer = FilterContainer().apply {
                seasonal = listOf(
                    FacetValue(
                        key = dropAlert.layoutSetting.detailLayout.squadDropProductId,
                        name = dropAlert.layoutSetting.detailLayout.squadDropProductId
                    )
                )
            }
            val products = loadProducts(filterContainer)
            mapToDropAlertInfo(dropAlert, products, mapHistoricalDrops(response))
        } else null
    }

    /**
     * Requests only the first page of 20 items; a null at any step of the chain becomes an empty
     * list.
     */
    private suspend fun loadProducts(filterContainer: FilterContainer) = (productsUseCase
        .invokeWithFilter(page = 1, pageSize = 20, filterContainer = filterContainer)
        ?.data
        ?.items
        ?: emptyList()).apply {
            // apply returns the list itself, so the caller receives the same list after it has
            // passed through updateProductsAvailability.
            loadStocksUseCase.updateProductsAvailability(this)
        }

    suspend fun loadDropAlertDashboardInfo(): DropAlertDashboardInfo? {
        val responses = try {
            calendarDao.getActiveDrops().body()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // Only the first entry of windowDropAlerts is mapped; an empty or missing list logs null
        // and returns null.
        return responses?.windowDropAlerts?.firstOrNull().run {
            Timber.i("loadDropAlertDashboardInfo $this")
            this?.let { mapToDashboardInfo(it) }
        }
    }

    /**
     * Previews of past drops are built only when the BuildConfig flag equals true; otherwise, or
     * when noActiveDropAlert is null, the list is empty.
     */
    private fun mapHistoricalDrops(dropAlert: DropDetailsResponse) = if (BuildConfig.dropalertNewView == true) (dropAlert.noActiveDropAlert?.map {
        PreviewsDrop(
            name = it.nameDrop,
            imageUrl = it.imageProductCard,
            id = it.id
        )
    } ?: emptyList()) else listOf()

    /**
     * Keeps the order of the response's sections, each giving its image section before its text
     * section, and puts the products last. For example, section A with images, title and
     * description, section B with only a title, and three products give ImageSection(A),
     * TextSection(A), ProductSection.
     */
    private fun mapSections(dropAlert: DropDetailsResponse.DropAlertResponse, products: List<ListProduct>): List<DropAlert.Section> {
        return arrayListOf<DropAlert.Section>().apply {
            addAll(dropAlert.layoutSetting.detailLayout.sections.flatMap { section ->
                arrayListOf<DropAlert.Section>().apply {
                    val images: List<String>? = section.images
                    if (images != null)
                        this += DropAlert.Section.ImageSection(images)
                    // A text section needs both title and description, so a section with only one
                    // of them adds no text section.
                    if (section.description != null && section.title != null)
                        this += DropAlert.Section.TextSection(section.title!!, section.description!!)
                }
            })
            if (products.isNotEmpty())
                this += DropAlert.Section.ProductSection(products)
        }
    }

    /**
     * The pattern has no zone, so text is read in the device's default time zone, and
     * parse(String) need not consume the whole string, so text after the seconds is ignored.
     * Unparseable input yields the current time instead of an error.
     */
    private fun parseDate(dateString: String): Date = try {
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss"
        ).parse(dateString) ?: Date()
    } catch (ex: Exception) {
        ex.printStackTrace()
        Date()
    }

    /**
     * loadDropAlert reuses this card as the screen's dashboardInfo; revealed is true only when
     * userInfo exists and has a non-null userClearedBlur.
     */
    private fun mapToDashboardInfo(firstDropAlert: DropDetailsResponse.DropAlertResponse) = DropAlertDashboardInfo(
        blurredImageUrl = firstDropAlert.layoutSetting.cardLayout.imageBlurProductCard,
        normalImageUrl = firstDropAlert.layoutSetting.cardLayout.imageProductCard,
        counterEndDateTime = parseDate(firstDropAlert.detailSetting.counterEndDateTime),
        id = firstDropAlert.id,
        counterFieldsColor = firstDropAlert.layoutSetting.counterLayout.counterFieldsColor,
        counterNumbersColor = firstDropAlert.layoutSetting.counterLayout.counterNumbersColor,
        counterSeparatorsColor = firstDropAlert.layoutSetting.counterLayout.counterSeparatorsColor,
        counterTextsColor = firstDropAlert.layoutSetting.counterLayout.counterTextsColor,
        backgroundColor = firstDropAlert.layoutSetting.backgroundColor,
        revealed = firstDropAlert.userInfo?.userClearedBlur != null,
        imageBlurProductCardDashboard = firstDropAlert.layoutSetting.cardLayout.imageBlurProductCardDashboard,
        imageProductCardDashboard = firstDropAlert.layoutSetting.cardLayout.imageProductCardDashboard,
        imageAfterCounterTimeCard = firstDropAlert.layoutSetting.cardLayout.imageAfterCounterTimeCard
    )

    private fun mapToDropAlertInfo(
        dropAlert: DropDetailsResponse.DropAlertResponse,
        products: List<ListProduct>,
        historicalDrops: List<PreviewsDrop>
    ) = DropAlert(
        id = dropAlert.id,
        status = when {
            // Order matters: a user who cleared the blur is OPENED whatever the dates say;
            // otherwise the drop becomes unlockable once blurOffDateTime is earlier than now.
            dropAlert.userInfo?.userClearedBlur != null -> DropAlert.Status.OPENED
            parseDate(dropAlert.detailSetting.blurOffDateTime).before(Date(System.currentTimeMillis())) -> DropAlert.Status.BLURRED_CAN_UNLOCK
            dropAlert.userInfo?.userClearedBlur == null -> DropAlert.Status.BLURRED_LOCKED
            dropAlert.userInfo?.userClearedBlur != null -> DropAlert.Status.OPENED
            else -> DropAlert.Status.NONE
        },
        registeredForNewsletter = true,
        dashboardInfo = mapToDashboardInfo(dropAlert),
        previews = historicalDrops,
        sections = mapSections(dropAlert, products),
        productInDrogeryDateTime = parseDate(dropAlert.detailSetting.productInDrogeryDateTime),
        counterEndDateTime = parseDate(dropAlert.detailSetting.counterEndDateTime),
        blurrOffDate = parseDate(dropAlert.detailSetting.blurOffDateTime),
        seasionalProductsId = dropAlert.layoutSetting.detailLayout.squadDropProductId,
        savedToDrop = dropAlert.userInfo?.hasDrop ?: false,
        previewTopText = "1000 sztuk rozesz\u0142o si\u0119 w 1 godzin\u0119!"
    )
}
