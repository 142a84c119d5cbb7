/*
 * Shows a preview of rich content with Compose, loaded either by a numeric id or by a token from
 * the launching intent. activityCrated reads both extras, sets up the Compose content and then
 * asks the view model to load, and the content redraws from the view model's events state. Clicks
 * inside the content come back through one RichContentProductListener object. That object opens
 * deep links, product and shop screens, shows info dialogs, logs analytics events and adds
 * products to a list. The add-to-list subscription is kept in listPlusDisposable, so a later click
 * or onDestroy disposes the earlier one.
 */
package pl.com.ralmetra.centauros.richContent.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.PromotionEvents
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.databinding.ActivityRichContentPreviewBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.productsAddingAction.Success
import pl.com.ralmetra.centauros.richContent.view.compose.RichContentContent
import pl.com.ralmetra.centauros.richContent.view.compose.style.RalmetraRichContentTheme
import androidx.compose.runtime.collectAsState

@AndroidEntryPoint
class RichContentPreviewActivity :
    Hilt_RichContentPreviewActivity<RichContentPreviewViewModel, ActivityRichContentPreviewBinding>() {

    /**
     * Empty when the intent has no token extra, and used only when idProduct is 0.
     */
    private lateinit var token: String
    /**
     * Zero means no id was passed, and fetchRichContent then loads by token instead.
     */
    private var idProduct: Int = 0

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager
    /**
     * Holds only the latest add-to-list subscription, which is replaced on each basket click and
     * disposed in onDestroy.
     */
    var listPlusDisposable: Disposable? = null

    companion object {
        const val RICH_CONTENT_PREVIEW_ID = "RICH_CONTENT_PREVIEW_ID"
        const val RICH_CONTENT_PREVIEW_TOKEN = "RICH_CONTENT_PREVIEW_TOKEN"

        /**
         * Each prepareIntent overload sets only one of the two extras, and the id extra takes
         * priority when both are present.
         */
        fun start(context: Context, intent: Intent){
            context.startActivity(intent)
        }

        fun prepareIntent(context: Context, token: String): Intent {
            val intent = Intent(context, RichContentPreviewActivity::class.java)
            intent.putExtra(RICH_CONTENT_PREVIEW_TOKEN, token)
            return intent
        }

        fun prepareIntent(context: Context, id: Int): Intent {
            val intent = Intent(context, RichContentPreviewActivity::class.java)
            intent.putExtra(RICH_CONTENT_PREVIEW_ID, id)
            return intent
        }
    }

    override fun activityCrated() {
        // A missing id extra reads as 0, because getInt returns 0 for an absent key, so an intent
        // from the token overload loads by token.
        token = intent.extras?.getString(RICH_CONTENT_PREVIEW_TOKEN) ?: ""
        idProduct = intent.extras?.getInt(RICH_CONTENT_PREVIEW_ID) ?: 0
        initComposeView()
        fetchRichContent()
    }

    override val viewModelClass: Class<RichContentPreviewViewModel> = RichContentPreviewViewModel::class.java
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityRichContentPreviewBinding =
        ActivityRichContentPreviewBinding.inflate(inflater, container, false)
    override val analyticsName: String = javaClass.name
    private fun initComposeView(){
        // The !! throws if the inflated layout has no view with this id.
        val composeViewContainer = findViewById<ComposeView>(R.id.compose_view_container)!!
        composeViewContainer.setContent {
            // collectAsState makes this block recompose each time viewModel.events publishes a new
            // value.
            val events = viewModel.events.collectAsState().value
            RalmetraRichContentTheme {
                // Redirect targets from the content are handed to the app's deep-link handling
                // with this activity as the starting point.
                RichContentContent(events, { redirect ->
                    DeepLinkingActivity.openDeepLinkInApp(this, redirect);
                }, favoriteHelper, object : RichContentProductListener {
                    override fun onClickAddToFavourite(sliderProduct: SliderProduct) {
                        // Only the product varies, and the remaining arguments are fixed to null,
                        // the PRODUCT screen type and 0.
                        onClickAddToFavorite(sliderProduct, null, ScreenType.PRODUCT, null, null, 0)
                    }

                    override fun onClickAddToBasket(listPlusProduct: SliderProduct, onRefresh: () -> Unit) {
                        // Disposes any add still running from an earlier click, so only the latest
                        // request updates its product.
                        listPlusDisposable?.dispose();
                        // The same SliderProduct is passed in both product positions, and a
                        // product with no screen type is treated as CATALOG.
                        listPlusDisposable = productAddingActionManager.addProductToList(
                            activity as WebApiViewProvider,
                            listPlusProduct,
                            listPlusProduct,
                            listPlusProduct.screenType ?: ScreenType.CATALOG,
                            null,
                            screenName = "Rich content"
                        ).subscribe { it ->
                            if (it is Success) {
                                // On Success the flags are changed in place on the clicked
                                // product, showing the basket icon and hiding progress.
                                listPlusProduct.basketIconState = BasketIconState.SHOW_ICON
                                listPlusProduct.showProgress = false
                            }
                            // Runs for every emitted result, not only Success, so the caller can
                            // redraw after a failed add as well.
                            onRefresh()
                        }
                    }


                    override fun onClickAvailability(sliderProduct: SliderProduct) {
                        // Converted once, so the availability event and the shops screen describe
                        // the same product.
                        val product = sliderProduct.toProduct()
                        analyticsHelper?.logEvent(AnalyticsEvents.ViewItemAvailability(product.id, product.category, product.price));

                        // Opens the shops screen marked as coming from a product card.
                        startActivityForResultWithTransition(
                            ShopsActivity.prepareIntent(
                                context = context,
                                isFromProductCard = true,
                                product = product
                            ),
                            0,
                            null
                        )
                    }

                    override fun onClickFullProductWithTransition(product: SliderProduct, view: View, imageUrl: String, analyticName: String) {

                        // The screen type id and name fall back to the PRODUCT values when the
                        // product has none.
                        analyticsHelper?.logEvent(
                            AnalyticsEvents.SelectItem2(
                                product, product.screenType?.typeId ?: ScreenType.PRODUCT.typeId,
                                product.screenType?.typeName ?: "PRODUCT", 0, "product",
                                "products"
                            )
                        )

                        analyticsHelper?.logEvent(
                            AnalyticsEvents.ViewItemSuggestedProduct(product.id, product.name)
                        )

                        // If activity is null, nothing opens, although both analytics events have
                        // already been logged.
                        activity?.let {
                            // The clicked view and image URL drive the shared transition, and a
                            // missing basket icon state becomes SHOW_ICON.
                            ProductActivity.startWithTransition(
                                it,
                                product.id,
                                view,
                                imageUrl,
                                basketIconState = product.basketIconState ?: BasketIconState.SHOW_ICON
                            );
                        }
                    }

                    override fun onClickCmp(text: String, sliderProduct: SliderProduct) {
                        // The dialog is shown first, then a catalog-item promotion event is logged
                        // with the product's CMP description.
                        CmpDialog(text).show(supportFragmentManager, "DIALOG")
                        analyticsHelper?.logEvent(
                            PromotionEvents.ViewCatalogItem(
                                sliderProduct.id,
                                sliderProduct.name,
                                sliderProduct.brand,
                                sliderProduct.category,
                                sliderProduct.cmpDescription,
                                "module_cmp_Info",
                                sliderProduct.price,
                                0
                            )
                        )
                    }

                    override fun onClickOmnibus(text: String) {
                        // Unlike onClickCmp, this click logs no analytics event.
                        OmnibusDialog(text).show(supportFragmentManager, "DIALOG")
                    }
                }, composeViewContainer)
            }
        }
    }

    private fun fetchRichContent() {
        // A non-zero id takes priority over the token, and with neither extra set the view model
        // gets an empty token.
        if (idProduct != 0) {
            viewModel.loadRichContent(idProduct)
        } else {
            viewModel.loadRichContent(token)
        }
    }

    override fun onDestroy() {
        // Disposing stops a pending add from changing products or calling onRefresh after the
        // screen is gone.
        listPlusDisposable?.dispose()
        super.onDestroy()
    }


}
