/*
 * Shows a GPS summary screen built from a GpsBaseViewModel with a search icon, a title and a fixed
 * button label. It first renders with an empty description. When the activity-shared view model
 * reports a shop, it rebuilds the whole view with the shop's street and city as the description.
 * Tapping the primary button asks that shared view model to start a product search.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCheckUserPositionBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.shopNavigation.gps.ShopNavigationGpsViewModel
import pl.com.ralmetra.centauros.shopNavigation.gps.view.GpsBaseViewModel

class SummaryUserPositionFragment :
    BaseFragmentV6Binding<RalmetraViewModel, FragmentCheckUserPositionBinding>() {

    companion object {
        fun newInstance() = SummaryUserPositionFragment()
    }

    /**
     * Shared with the host activity. Its setShop fills the description, and requestSearchProduct
     * handles the button tap.
     */
    private val activityViewModel: ShopNavigationGpsViewModel by activityViewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCheckUserPositionBinding =
        FragmentCheckUserPositionBinding.inflate(inflater, container, false)

    override val viewModelClass: Class<RalmetraViewModel> get() = RalmetraViewModel::class.java

    override fun initUi() {

        binding.gpsView.let { gpsView ->
            implementSetShopObserver()
            // First render uses prepareModel's default empty shop string, so the description
            // starts blank.
            gpsView.setView(viewModel = prepareModel())

            gpsView.setOnPrimaryButtonClickListener { activityViewModel.requestSearchProduct() }
        }
    }


    /**
     * Builds a complete view state on each call. Only the description differs between calls, e.g.
     * street "Polna 1" and city "Kraków" give "Polna 1, Kraków".
     */
    private fun prepareModel(shop: String = ""): GpsBaseViewModel {
        return GpsBaseViewModel(
            iconRes = R.drawable.ic_shop_navigation_search,
            title = getString(R.string.summary_user_position_title),
            description = shop,
            primaryButtonText = "Dalej",
        )
    }

    private fun setShop(shop: ShopInformationV5) {
        // Rebuilds the full model because setView takes a whole GpsBaseViewModel rather than a
        // single text field.
        binding.gpsView.setView(viewModel = prepareModel(shop.address?.street + ", " + shop.address?.city))
    }

    private fun implementSetShopObserver() {
        // Tied to the view lifecycle owner. A null shop is skipped, so the last shown description
        // stays.
        activityViewModel.setShop.observe(viewLifecycleOwner) {
            if (it != null) {
                setShop(it)
            }
        }
    }
}
