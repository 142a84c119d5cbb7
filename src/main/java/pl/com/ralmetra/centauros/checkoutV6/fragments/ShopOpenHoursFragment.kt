/*
 * Shows the selected shop's address and its open-hours list. The shop comes from the view model's
 * deliveryHelper, not from fragment arguments. initUi fills the address, keeps the open hours and
 * builds the list adapter, so binding must already be set by onCreateView. Without shop
 * information the address text stays as it is and the list gets a null adapter.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments

import a10.FragmentShopOpenHoursBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import oy.ShopOpenHoursAdapter
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.checkoutV6.viewModels.ShopOpenHoursViewModel
import pl.com.ralmetra.centauros.delivery.model.OpenHours
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import tv.PostCodeFormatter

class ShopOpenHoursFragment : BaseFragmentV6<ShopOpenHoursViewModel>(){
    override val viewModelClass = ShopOpenHoursViewModel::class.java
    override val layoutId = 0
    private var shopInfo: ShopInformationV5? = null
    lateinit var binding: FragmentShopOpenHoursBinding
    lateinit var openHours: OpenHours


    override fun initUi() {
        shopInfo = viewModelOf().deliveryHelper.shopInformation()
        shopInfo?.let { shopInfo ->
            val address = "${shopInfo.address?.street}, ${
                PostCodeFormatter.format(shopInfo.address?.postCode ?: "")
            } ${shopInfo.address?.city}"
            // The string template writes a null street or city as "null"; a null post code is
            // formatted as an empty string.
            binding.addressText.text = address
            // Left unset if the shop information has no open hours.
            shopInfo.openHours?.let { openHours = it }
        }

        binding.backButton.setOnClickListener {
            // Hands back navigation to the hosting activity.
            activity?.onBackPressed()
        }

        // The adapter is null when no shop information is available.
        binding.recyclerView.adapter = shopInfo?.let {
            ShopOpenHoursAdapter(
                it.convertOpenedHours() as List<Pair<String, String>>
            )
        }
    }

    private fun viewModelOf(): ShopOpenHoursViewModel {
        return getViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container and with the fragment's own layoutInflater.
        binding = FragmentShopOpenHoursBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
