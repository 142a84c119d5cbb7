/*
 * Shows the GPS-off variant of the shared check-user-position layout, using a fixed model that
 * initUi builds once. The icon, title and description come from resources, and the model has two
 * buttons. Both clicks are forwarded to the activity-scoped ShopNavigationGpsViewModel: the
 * primary one to requestOpenGPSSettings and the secondary one to requestOpenQRScanner.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCheckUserPositionBinding
import pl.com.ralmetra.centauros.shopNavigation.gps.ShopNavigationGpsViewModel
import pl.com.ralmetra.centauros.shopNavigation.gps.view.GpsBaseViewModel

class GpsOffFragment : BaseFragmentV6Binding<RalmetraViewModel, FragmentCheckUserPositionBinding>() {

    companion object {
        fun newInstance(): GpsOffFragment {
            return GpsOffFragment()
        }
    }

    /**
     * Scoped to the activity, so requests made here reach the instance the host activity and
     * ComeCloserShopFragment use.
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
        // No observer is registered here, so the text on this screen does not change after initUi.
        gpsView.setView(prepareModel())

        gpsView.setOnPrimaryButtonClickListener {
            activityViewModel.requestOpenGPSSettings()
        }

        gpsView.setOnSecondaryButtonClickListener {
            activityViewModel.requestOpenQRScanner()
        }
    }

    /**
     * Uses getString, so it needs the fragment attached to a context. It is called only from
     * initUi.
     */
    private fun prepareModel(): GpsBaseViewModel = GpsBaseViewModel(
        iconRes = R.drawable.ic_rgo_location_change,
        title = getString(R.string.gps_off_fragment_title),
        description = getString(R.string.gps_off_fragment_description),
        primaryButtonText = "Włączam GPS",
        secondaryButtonText = "Skanuję kod QR",
    )
}
