/*
 * Fills the nearby-shop list and returns the picked shop to the caller. It reads the view model
 * scoped to the hosting activity, so it sees the availability loaded there. It rebuilds the
 * adapter's rows each time observeShopAvailabilitySelected emits, and prepareList turns one
 * availability response into a flat row list. A tap on a shop row goes through the adapter's
 * listener to finishAndReturn, which sets RESULT_OK with the shop, the view model's method name
 * and the shop's position, then closes the activity.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.activity.NearbyShopActivity.Companion.KEY_METHOD
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.activity.NearbyShopActivity.Companion.KEY_POSITION_NEARBY
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.activity.NearbyShopActivity.Companion.KEY_SHOP_INFORMATION
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.adapter.NearbyShopAdapter
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.interfaces.NearbyShopListener
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model.NearbyShopItems
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model.NearbyShopItems.Shop
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model.NearbyShopItems.Title
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model.NearbyShopItems.UpdateInformation
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewModel.NearbyShopViewModel
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailabilities
import pl.com.ralmetra.centauros.databinding.FragmentCheckAvailabilityNearbyShopBinding

class NearbyShopFragment : Hilt_NearbyShopFragment() {

    lateinit var binding: FragmentCheckAvailabilityNearbyShopBinding

    /**
     * Scoped to requireActivity(), so this is the same instance NearbyShopActivity filled; first
     * access must come after the fragment is attached.
     */
    private val viewModel: NearbyShopViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NearbyShopViewModel::class.java)
    }
    val adapter: NearbyShopAdapter by lazy {
        NearbyShopAdapter(listener =
        object : NearbyShopListener {
            override fun selectShop(shop: ShopInformation) {
                finishAndReturn(shop)
            }

            override fun onClickExpendNotAvailableProduct() {
                viewModel.sendEventCheckoutShowNotAvailable()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckAvailabilityNearbyShopBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        binding.recyclerView.adapter = adapter

        // The fragment is the lifecycle owner for these updates; the value is forced non-null, so
        // a null emission throws.
        viewModel.observeShopAvailabilitySelected.observe(this@NearbyShopFragment) {
            prepareList(it!!)
        }
    }

    fun prepareList(items: ResponseCustomerBasketAvailabilities) {
        val listOfItems = mutableListOf<NearbyShopItems>()

        // True only when both shop lists are null or empty: for example, a null list counts as 0,
        // and 0 plus 0 gives 0. This flag goes into the header row.
        val allShopsIsEmpty =
            (items.shopsWithNoAvailableProducts?.size ?: 0) + (items.shopsWithAvailableProducts?.size
                ?: 0) == 0
        items.availabilityUpdatedOn?.let { timeInformation ->
            listOfItems.add(UpdateInformation(timeInformation, allShopsIsEmpty))
        }

        // Rows come in a fixed order: the header, then the title and shops with all products, then
        // the title and shops missing products. With a timestamp, two shops with all products and
        // one partial shop, this gives six rows.
        items.shopsWithAvailableProducts?.let { availableShop ->
            if (availableShop.isEmpty()) {
                // An empty list adds no title, so a section header never appears without shops
                // under it.
                return@let
            }
            listOfItems.add(
                Title(
                    isAllProducts = true
                )
            )
            availableShop.forEach {
                listOfItems.add(Shop(it))
            }
        }

        items.shopsWithNoAvailableProducts?.let { shopsWithNoAvailableProducts ->
            if (shopsWithNoAvailableProducts.isEmpty()) {
                return@let
            }
            listOfItems.add(Title(isAllProducts = false))
            shopsWithNoAvailableProducts.forEach {
                listOfItems.add(Shop(it))
            }
        }
        adapter.submitList(listOfItems)
        adapter.notifyDataSetChanged()
    }

    private fun finishAndReturn(selectedShop: ShopInformation) {
        val resultIntent = Intent().apply {
            // The cast requires ShopInformation to be Serializable; otherwise it throws
            // ClassCastException.
            putExtra(KEY_SHOP_INFORMATION, selectedShop as Serializable)
            putExtra(KEY_METHOD, viewModel.fromOpenActivity.name)
            putExtra(KEY_POSITION_NEARBY, viewModel.getPosition(selectedShop))
        }
        // activity is null once the fragment is detached, and then no result is set and nothing
        // finishes.
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }
}
