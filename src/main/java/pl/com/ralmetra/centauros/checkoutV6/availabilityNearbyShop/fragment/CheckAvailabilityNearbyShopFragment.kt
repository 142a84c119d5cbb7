/*
 * Lists nearby shops grouped by whether the basket is available there, and sends the tapped shop
 * back to the caller. The view model is scoped to the activity, so the fragment sees what the
 * activity loaded. initUi attaches the adapter and observes availabilities. Each new value is
 * flattened by showAvailabilities into headers and shop rows. A tap sets RESULT_OK with the shop
 * details and finishes the activity.
 */
package pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.fragment

import adapters.NearbyShopsAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import pl.com.ralmetra.centauros.databinding.FragmentCheckAvailabilityNearbyShopBinding
import listeners.ShopClickListener
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.model.CheckAvailabilityNearbyShopItems
import pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.viewModels.CheckAvailabilityNearbyShopViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailabilities
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class CheckAvailabilityNearbyShopFragment : BaseFragmentVB() {
    lateinit var binding: FragmentCheckAvailabilityNearbyShopBinding
    /**
     * requireActivity() gives the same view model instance the activity filled. It throws if the
     * fragment is first used while detached.
     */
    private val viewModel: CheckAvailabilityNearbyShopViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CheckAvailabilityNearbyShopViewModel::class.java)
    }

    /**
     * Being lazy delays reaching childFragmentManager until the adapter is first used from initUi.
     */
    val adapter by lazy {
        NearbyShopsAdapter(object : ShopClickListener {
            override fun onShopClick(shop: ShopInformationV5) {
                finishWithShop(shop)
            }
        }, childFragmentManager)
    }

    /**
     * The result carries the shop, the name of the view model's load state, and the shop's
     * position from findShopPosition. With no activity attached, the calls on activity do nothing.
     */
    private fun finishWithShop(v: ShopInformationV5) {
        val intent = Intent()
        intent.putExtra("KEY_SHOP_INFORMATION", v)
        intent.putExtra("KEY_METHOD", viewModel.loadState.name)
        intent.putExtra("KEY_POSITION_NEARBY", viewModel.findShopPosition(v))
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckAvailabilityNearbyShopBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Each header is added only for a non-null, non-empty group. For example, an update date with
     * two available shops and an empty unavailable list gives UpdateInformation,
     * AllProductAvailable, Shop, Shop, with no AllProductNotAvailable header.
     */
    fun showAvailabilities(items: ResponseCustomerBasketAvailabilities) {
        val newItems: MutableList<CheckAvailabilityNearbyShopItems> = mutableListOf()
        items.availabilityUpdatedOn?.let { newItems.add(CheckAvailabilityNearbyShopItems.UpdateInformation(it)) }
        items.shopsWithAvailableProducts?.let {
            if (it.isNotEmpty()) {
                newItems.add(CheckAvailabilityNearbyShopItems.AllProductAvailable)
                it.forEach {
                    newItems.add(CheckAvailabilityNearbyShopItems.Shop(it))
                }
            }
        }
        items.shopsWithNoAvailableProducts?.let {
            if (it.isNotEmpty()) {
                newItems.add(CheckAvailabilityNearbyShopItems.AllProductNotAvailable)
                it.forEach {
                    newItems.add(CheckAvailabilityNearbyShopItems.Shop(it))
                }
            }

        }

        // The whole list is replaced each time, and notifyDataSetChanged then asks for every row
        // to be redrawn.
        adapter.submitList(newItems)
        adapter.notifyDataSetChanged()
    }

    override fun initUi() {
        binding.recyclerView.adapter = adapter
        // LiveData sends its latest value when the observer becomes active, so data the activity
        // has already loaded is shown straight away.
        viewModel.availabilities.observe(this) { showAvailabilities(it) }
    }
}
