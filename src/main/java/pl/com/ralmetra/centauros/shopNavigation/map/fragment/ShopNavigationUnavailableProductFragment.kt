/*
 * Shows the target product from the shared navigation helper in a bottom panel that has only the
 * product and buttons sections, with no position section. One button opens the product details
 * screen and another opens the shop list so the product can be checked in other stores. If the
 * helper has no target product, no panel content or click handlers are set.
 */
package pl.com.ralmetra.centauros.shopNavigation.map.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.FragmentShopNavigationUnavailableProductBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationBottomViewSection
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationProductData
import pl.com.ralmetra.centauros.shopNavigation.viewModels.ShopNavigationProductScannerViewModel

@AndroidEntryPoint
class ShopNavigationUnavailableProductFragment : Hilt_ShopNavigationUnavailableProductFragment<ShopNavigationProductScannerViewModel, FragmentShopNavigationUnavailableProductBinding>() {

    override val viewModelClass = ShopNavigationProductScannerViewModel::class.java
    /**
     * Read lazily from the view model's helper on first access during initUi.
     */
    private val product: ShopNavigationProductData? by lazy {
        viewModel.shopNavigationHelper.targetProduct
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShopNavigationUnavailableProductBinding =
        FragmentShopNavigationUnavailableProductBinding.inflate(inflater, container, false)


    override fun initUi() {
        // All panel setup is skipped when there is no target product.
        product?.let { product ->
            binding.bottomModule.apply {
                setView(product, listOf(
                    ShopNavigationBottomViewSection.PRODUCT,
                    ShopNavigationBottomViewSection.BUTTONS))
                setOnClickOpenProductDetails {
                    context?.startActivity(ProductActivity.prepareIntent(requireContext(), product.product!!.id))
                }
                setOnClickCheckAvailabilityOnOtherShops {
                    startAvailableActivity()
                }
            }
        }
    }

    /**
     * Passes the inner product model, not the wrapper, to the shop list so it can show
     * availability for that item.
     */
    private fun startAvailableActivity() {
        product?.let {
            startActivity(ShopsActivity.prepareIntent(requireContext(), product = it.product))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ShopNavigationUnavailableProductFragment()

    }

}
