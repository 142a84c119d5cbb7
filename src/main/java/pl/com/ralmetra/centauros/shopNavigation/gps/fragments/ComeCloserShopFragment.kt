/*
 * Shows the "you are close, walk to the shop" screen in the shared check-user-position layout.
 * initUi first registers an observer on setShop of the activity-scoped ShopNavigationGpsViewModel,
 * then draws a first model with an empty description. Each non-null shop that arrives later
 * redraws the view with that shop's street and city. The secondary button only forwards to
 * requestOpenQRScanner on the same view model, so whatever observes that request does the
 * scanning.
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

class ComeCloserShopFragment : BaseFragmentV6Binding<RalmetraViewModel, FragmentCheckUserPositionBinding>() {

    companion object {
        fun newInstance(): ComeCloserShopFragment {
            return ComeCloserShopFragment()
        }
    }

    /**
     * Scoped to the host activity, so GpsOffFragment in the same activity gets this same instance
     * and its shop and QR request state.
     */
    private val activityViewModel: ShopNavigationGpsViewModel by activityViewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCheckUserPositionBinding {
        return FragmentCheckUserPositionBinding.inflate(inflater, container, false)
    }

    override val viewModelClass: Class<RalmetraViewModel> get() = RalmetraViewModel::class.java

    override fun initUi() {
        val gpsView = binding.gpsView
        // Every shop update calls setView with a whole new model, so anything not set in
        // prepareModel is left empty on each redraw.
        implementSetShopObserver()
        gpsView.setView(prepareModel())

        gpsView.setOnSecondaryButtonClickListener {
            activityViewModel.requestOpenQRScanner()
        }
    }

    /**
     * No primaryButtonText is passed, so only the secondary QR action is set up here. The empty
     * default keeps the description blank until a shop is observed.
     */
    private fun prepareModel(shop: String = ""): GpsBaseViewModel = GpsBaseViewModel(
        iconRes = R.drawable.ic_rgo_localized,
        title = "Jesteś już niedaleko. Podejdź do drogerii",
        description = shop,
        secondaryButtonText = "Skanuję kod QR",
    )

    private fun setShop(shop: ShopInformationV5) {
        // The description is built as "street, city". For example, street S and city C give "S,
        // C".
        binding.gpsView.setView(prepareModel("${shop.address?.street}, ${shop.address?.city}"))
    }

    /**
     * Observed with the fragment's view as lifecycle owner; null values are skipped, so the last
     * shown shop stays on screen.
     */
    private fun implementSetShopObserver() = activityViewModel.setShop.observe(viewLifecycleOwner) {
        it?.let { setShop(it) }
    }
}
