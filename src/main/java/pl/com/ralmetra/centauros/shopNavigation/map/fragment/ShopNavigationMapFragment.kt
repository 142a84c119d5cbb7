/*
 * Builds a web page URL for an in-store map or shelf view and loads it in a WebView, then fills a
 * bottom panel about the target product. The navigation helper on the view model supplies the map
 * URL, shop, start product and target product, and the view type comes from the fragment
 * arguments. The view type chooses which image flag goes into the query string, and whether a
 * start product id exists changes both the query parameters and which bottom-panel button gets
 * wired. The page can call back through a JavaScript bridge to jump to product search.
 */
package pl.com.ralmetra.centauros.shopNavigation.map.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.FragmentShopNavigationMapBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.shopNavigation.ShopNavigationNearProductActivity
import pl.com.ralmetra.centauros.shopNavigation.ShopNavigationProductScannerActivity
import pl.com.ralmetra.centauros.shopNavigation.ShopNavigationSearchProductActivity
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationBottomViewSection
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationProductData
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationMapViewType
import pl.com.ralmetra.centauros.shopNavigation.utils.ShoppingNavigationWebViewInterface
import pl.com.ralmetra.centauros.shopNavigation.viewModels.ShopNavigationProductScannerViewModel
import timber.log.Timber

@AndroidEntryPoint
class ShopNavigationMapFragment : Hilt_ShopNavigationMapFragment<ShopNavigationProductScannerViewModel, FragmentShopNavigationMapBinding>() {

    override val viewModelClass = ShopNavigationProductScannerViewModel::class.java

    /**
     * Falls back to the MAP type name when the fragment was created without a VIEW_TYPE argument,
     * so a bare constructor call still shows the map.
     */
    private val viewType by lazy {
        ShopNavigationMapViewType.fromTypeName(
            arguments?.getString(VIEW_TYPE) ?: ShopNavigationMapViewType.MAP.typeName
        )
    }
    /**
     * These lazy values read the helper on first use, so they need the view model to be ready;
     * they are first touched from initUi.
     */
    private val mapUrl: String by lazy { viewModel.shopNavigationHelper.getMapUrl() }
    private val shopInformation: ShopInformationV5? by lazy { viewModel.shopNavigationHelper.shopInformation }
    /**
     * A null start id becomes an empty string, and emptiness alone decides the start-article
     * parameter, the floorplan image flag and which bottom button appears.
     */
    private val startProductId: String by lazy { viewModel.shopNavigationHelper.startProductId ?: "" }
    private val targetProduct: ShopNavigationProductData? by lazy { viewModel.shopNavigationHelper.targetProduct }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShopNavigationMapBinding =
        FragmentShopNavigationMapBinding.inflate(inflater, container, false)


    override fun initUi() {
        if (viewType == ShopNavigationMapViewType.MAP) {
            prepareMapContent()
        } else {
            prepareShelfContent()
        }
    }

    private fun prepareMapContent() {
        // The floorplan path image is requested only when navigation starts from a known product;
        // otherwise no image flag is sent at all.
        val urlParams = prepareWebViewParams(
            if (startProductId.isNotEmpty())
                RETURN_FLOORPLAN_PATH_IMAGE
            else
                null
        )
        val url = createUrlWithParams(mapUrl, urlParams)
        configWebView(url)
        setupBottomModule()
    }

    private fun prepareShelfContent() {
        val urlParams = prepareWebViewParams(RETURN_SEGMENT_IMAGE)
        val url = createUrlWithParams(mapUrl, urlParams)
        configWebView(url)
        setupBottomModule()
    }

    /**
     * Appends each pair as an encoded query parameter to whatever the base URL already holds, e.g.
     * base ".../map" becomes ".../map?shop_id=7&target_article_id=0&viewport=4".
     */
    private fun createUrlWithParams(baseUrl: String, params: Map<String, String>): String {
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
        for ((key, value) in params) {
            uriBuilder.appendQueryParameter(key, value)
        }
        return uriBuilder.build().toString()
    }

    /**
     * Example: image type RETURN_SEGMENT_IMAGE with start id "12" yields shop_id,
     * target_article_id, viewport=4, return_segment_image=true and start_article_id=12. With no
     * target product the article id is sent as "0".
     */
    private fun prepareWebViewParams(imageType: String?): Map<String, String> {
        val params = mutableMapOf(
            SHOP_ID to shopInformation?.shopNumber.toString(),
            TARGET_ARTICLE_ID to (targetProduct?.product?.id?: 0).toString(),
            VIEWPORT to VIEWPORT_VALUE
        )
        imageType?.let {
            params.putIfAbsent(it, true.toString())
        }
        if (startProductId.isNotEmpty())
            params.putIfAbsent(START_ARTICLE_ID, startProductId)
        return params
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configWebView(url: String) = with(binding) {
        mapWebView.apply {
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.javaScriptEnabled = true
            // The map page calls back through this bridge to open the product search
            addJavascriptInterface(ShoppingNavigationWebViewInterface {
                ShopNavigationSearchProductActivity.start(context)
                activity?.finish()
            }, "Android")
            loadUrl(url)
            Timber.d("ShopNavigationMap Url: $url")
        }
    }

    /**
     * Nothing is bound when there is no target product, so the panel stays in its default state.
     */
    private fun setupBottomModule() {
        targetProduct?.let { product ->
            binding.bottomModule.apply {
                setView(product, getProductAndButtonList())
                setOnClickOpenProductDetails {
                    startActivity(ProductActivity.prepareIntent(requireContext(), product.product!!.id))
                }
                setOnClickSearchOtherProduct {
                    this@ShopNavigationMapFragment.activity?.finish()
                }
                // Without a start product the user is offered a route to the product; with one,
                // the button restarts the scanner and closes this screen.
                if (startProductId.isEmpty()) {
                    setOnClickRoadToProduct { ShopNavigationNearProductActivity.start(context) }
                } else {
                    setOnClickLocalizeProductAgain {
                        ShopNavigationProductScannerActivity.start(requireContext())
                        this@ShopNavigationMapFragment.activity?.finish()
                    }
                }
            }
        }
    }

    private fun getProductAndButtonList() : List<ShopNavigationBottomViewSection> {
        return listOf(
            ShopNavigationBottomViewSection.PRODUCT,
            ShopNavigationBottomViewSection.POSITION,
            ShopNavigationBottomViewSection.BUTTONS
        )

    }

    companion object {
        private const val TARGET_ARTICLE_ID = "target_article_id"
        private const val RETURN_FLOORPLAN_PATH_IMAGE = "return_floorplan_path_image"
        private const val RETURN_SEGMENT_IMAGE = "return_segment_image"
        private const val SHOP_ID = "shop_id"
        private const val START_ARTICLE_ID = "start_article_id"
        private const val VIEWPORT = "viewport"
        private const val VIEWPORT_VALUE = "4"
        private const val VIEW_TYPE = "VIEW_TYPE"

        /**
         * The type name stored here is read back by the lazy viewType when initUi runs.
         */
        @JvmStatic
        fun newInstance(viewType: ShopNavigationMapViewType): ShopNavigationMapFragment {
            val fragment = ShopNavigationMapFragment()
            val args: Bundle = Bundle().apply {
                putString(VIEW_TYPE, viewType.typeName)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
