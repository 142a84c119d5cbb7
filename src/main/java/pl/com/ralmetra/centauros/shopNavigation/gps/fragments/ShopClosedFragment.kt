/*
 * Shows the closed-shop screen. It reads the selected shop from the view model it shares with the
 * host activity and writes the shop's street and city into the description. Tapping the primary
 * button closes the whole activity.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.FragmentShopClosedBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.shopNavigation.gps.ShopNavigationGpsViewModel

class ShopClosedFragment :
    BaseFragmentV6Binding<RalmetraViewModel, FragmentShopClosedBinding>() {

    companion object {
        fun newInstance() = ShopClosedFragment()
    }

    /**
     * Scoped to the host activity, so this is the same instance that the activity's other
     * fragments use, and a shop posted to setShop there reaches this screen.
     */
    private val activityViewModel: ShopNavigationGpsViewModel by activityViewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShopClosedBinding = FragmentShopClosedBinding.inflate(inflater, container, false)

    override val viewModelClass: Class<RalmetraViewModel> get() = RalmetraViewModel::class.java

    override fun initUi() {
        implementSetShopObserver()
        // The description stays blank until the observer delivers a shop.
        binding.description.text = ""

        binding.primaryButton.setOnClickListener {
            activity?.finish()
        }
    }

    private fun setShop(shop: ShopInformationV5) {
        binding.description.text = shop.address?.street + ", " + shop.address?.city
    }

    private fun implementSetShopObserver() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed. A null shop is
        // ignored and keeps the text already shown.
        activityViewModel.setShop.observe(viewLifecycleOwner) {
            if (it != null) {
                setShop(it)
            }
        }
    }
}
