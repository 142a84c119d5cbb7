/*
 * Turns a mobile banner's target page id into an Intent that opens the matching screen: dashboard,
 * catalog filtered by a status, category, search phrase or seasonal campaign, a product,
 * inspiration content or an external URL. Most branches fill a FilterContainer and hand it to
 * CatalogV6Activity.prepareIntent. The leaflet, product-link and landing-page branches start their
 * screen themselves and return a blank Intent. The leaflet branch fetches its URL through the
 * optional lazy ProductDaoV5 on an IO coroutine.
 */
package pl.com.ralmetra.centauros.banners

import android.content.Context
import android.content.Intent
import android.net.Uri

import dagger.Lazy

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.banners.enums.BannerTargetId
import pl.com.ralmetra.centauros.banners.model.MobileBanner
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.utils.prepareFilterContainerFromLink
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.content.model.Content
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.deepLinkingWebView.LandingPageActivity
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.promotion.BlatterCatalogHelper
import pl.com.ralmetra.centauros.search.enums.StatusType

import timber.log.Timber

class BannerHelper {

    companion object {
        /**
         * Returns null only when the target page id maps to no BannerTargetId. Otherwise it
         * returns an Intent, which stays the blank Intent() when a branch starts its own screen,
         * fails to parse an id or has no case. Callers must handle that blank Intent, since it
         * names no component or action.
         */
        fun getTargetIntent(banner: MobileBanner, context: Context, productDaoV5: Lazy<ProductDaoV5>? = null): Intent? {
            val bannerId = BannerTargetId.valueOf(banner.targetPageId) ?: return null
            // A var so that branches can replace it with a fully built Intent from another
            // activity's prepareIntent.
            var intent = Intent()

            when (bannerId) {
                BannerTargetId.APP_MENU -> {
                    intent.setClass(context, DashboardActivity::class.java)
                }
                BannerTargetId.APP_NOWOSC -> {
                    val filterContainer = FilterContainer()
                    filterContainer.statuses = listOf(ProductFilterItem(StatusType.NOWOSCI.getStatusID().toString(), "NOWOSCI", emptyList(), StatusType.NOWOSCI.name))
                    intent = CatalogV6Activity.prepareIntent(context, filterContainer)
                }
                // productId holds a comma-separated id list here. Each entry overwrites
                // filterContainer.category, so the last parseable one wins: "12,ab,34" logs a
                // warning for "ab" and filters by category 34.
                BannerTargetId.APP_CATEGORY -> {
                    val categoryId: String = banner.productId
                    val categoryIdList: List<String> = categoryId.split(",")
                    val filterContainer = FilterContainer()
                    for (index in categoryIdList) {
                        try {
                            filterContainer.category = Category(Integer.parseInt(index))
                        } catch (ex: NumberFormatException) {
                            Timber.w(ex)
                        }
                    }
                    intent =  CatalogV6Activity.prepareIntent(context, filterContainer)
                }
                BannerTargetId.APP_PROMO_ROSSNE -> {
                    val filterContainer = FilterContainer()
                    filterContainer.statuses = listOf(ProductFilterItem(StatusType.PROMO_ROSSNE.getStatusID().toString(), "Promocja Rossn\u0119!", emptyList(), StatusType.PROMO_ROSSNE.name))
                    intent = CatalogV6Activity.prepareIntent(context, filterContainer)
                }
                BannerTargetId.APP_PROMO -> {
                    val filterContainer = FilterContainer()
                    filterContainer.statuses = listOf(ProductFilterItem(StatusType.NOWOSCI.getStatusID().toString(), "NOWOSCI", emptyList(), StatusType.NOWOSCI.name))
                    // Same status filter as APP_NOWOSC, but it passes ScreenType.PROMOTIONS as the
                    // source screen type.
                    intent = CatalogV6Activity.prepareIntent(context, filterContainer, sourceScreenType = ScreenType.PROMOTIONS)
                }
                BannerTargetId.APP_PRODUCT -> {
                    // A non-numeric productId is only logged, leaving the blank Intent as the
                    // result.
                    try {
                        val productId = Integer.parseInt(banner.productId)
                        intent = ProductActivity.prepareIntent(context, productId)
                    } catch (ex: NumberFormatException) {
                        Timber.w(ex)
                    }
                }
                BannerTargetId.APP_PRODUCT_ROSSNE ->{
                    val filterContainer = FilterContainer()
                    filterContainer.statuses = listOf(ProductFilterItem(StatusType.ROSSNE.getStatusID().toString(), "Rossn\u0119!", emptyList(), StatusType.ROSSNE.name))
                    intent = CatalogV6Activity.prepareIntent(context, filterContainer)
                }
                BannerTargetId.APP_CONTENT -> {
                    // The content id must parse as an Int; otherwise the blank Intent is returned.
                    // The Content object only carries that parsed id.
                    if (banner.targetContentIds.toIntOrNull() != null) {
                        val content = Content()
                        content.id = banner.targetContentIds.toInt()
                        intent = InspirationContentActivity.prepareIntent(context, content.id)
                    }
                }
                // The method returns the blank Intent before this coroutine finishes, so the
                // caller cannot wait on this navigation. It does nothing when no productDaoV5 was
                // passed.
                BannerTargetId.APP_PROMOTION_BLATTER -> {
                    // Fetches the leaflet URL in the background and opens it directly
                    CoroutineScope(Dispatchers.IO).launch {
                        val dao = productDaoV5?.get() ?: return@launch
                        try {
                            // await suspends the IO coroutine until the promotion metadata call
                            // completes. Any exception there or in building the intent is caught
                            // and logged below.
                            val result = dao.promotionMetadata().await()
                            Timber.i("${result.isSuccessful} ${result.body()?.data?.blatterMagazineUrl}")
                            if (result.isSuccessful) {
                                val blatterMagazineUrl = result.body()?.data?.blatterMagazineUrl
                                if (blatterMagazineUrl != null) {
                                    BlatterCatalogHelper.prepareIntent(context, "https:${blatterMagazineUrl.lowercase(Locale.getDefault())}")?.let {
                                        context.startActivity(it)
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            Timber.w(ex)
                        }
                    }
                }
                BannerTargetId.APP_URL, BannerTargetId.APP_URL2 -> {
                    // Both URL target ids open the banner's background target URL through
                    // ActionView.
                    intent = ActionView(banner.backgroundTargetUrl)
                }
                BannerTargetId.APP_SPECIAL_PRODUCT -> {
                    val filterContainer = FilterContainer()
                    filterContainer.statuses = listOf(ProductFilterItem(StatusType.WYJATKOWY_PRODUKT.getStatusID().toString(), "Wyj\u0105tkowy produkt", emptyList(), StatusType.WYJATKOWY_PRODUKT.name))
                    intent = CatalogV6Activity.prepareIntent(context, filterContainer)
                }
                BannerTargetId.APP_ONLY_IN_RALMETRA -> {
                    val filterContainer = FilterContainer()
                    filterContainer.statuses = listOf(ProductFilterItem(StatusType.RALMETRA.getStatusID().toString(), "Tylko w Example", emptyList(), StatusType.RALMETRA.name))
                    intent = CatalogV6Activity.prepareIntent(context, filterContainer)
                }
                BannerTargetId.APP_CMP -> {
                    val filterContainer = FilterContainer()
                    filterContainer.statuses = listOf(ProductFilterItem(StatusType.NCRM.getStatusID().toString(), "NCRM", emptyList(), StatusType.NCRM.name))
                    intent = CatalogV6Activity.prepareIntent(context, filterContainer)
                }
                BannerTargetId.APP_SEARCH -> {
                    val filterContainer = FilterContainer()
                    // targetContentIds holds the search phrase for this target.
                    filterContainer.search = banner.targetContentIds
                    intent = CatalogV6Activity.prepareIntent(context, filterContainer)
                }
                BannerTargetId.APP_SEASONAL -> {
                    // The seasonal campaign id in targetContentIds is used as both the filter
                    // item's id and its label.
                    if (banner.targetContentIds != null) {
                        val filterContainer = FilterContainer()
                        filterContainer.seasonalCampaignIds = listOf(ProductFilterItem(banner.targetContentIds,banner.targetContentIds,emptyList(),"seasonal"))
                        intent = CatalogV6Activity.prepareIntent(context, filterContainer)
                    }
                }
                // Parses targetContentIds as a URI, rebuilds the filters from it and starts the
                // catalog at once. The returned Intent stays blank.
                BannerTargetId.APP_PRODUCTS_LINK -> {
                    val uri: Uri = Uri.parse(banner.targetContentIds)
                    val filterContainer = prepareFilterContainerFromLink(uri)
                    CatalogV6Activity.start(context, filterContainer)
                }
                BannerTargetId.APP_LANDING_PAGE -> {
                    // Starts the landing page with targetContentIds and returns the blank Intent.
                    LandingPageActivity.start(context, banner.targetContentIds)
                }
                else -> {}
            }
            // A caller that launches this result directly also launches the blank Intent from the
            // branches that start their own screens.
            return intent
        }
    }
}
