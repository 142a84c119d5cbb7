/*
 * Shows how available the basket items are in nearby shops, then returns the shop the user picks.
 * newIntent packs the shop number, the cart items and the origin as extras. activityCrated reads
 * the same keys back and feeds them to the view model: the basket first, then the load for the
 * shop, then the load state. Only after that is the fragment shown, and it reads the same
 * activity-scoped view model.
 */
package pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.activity

import analytics.OpenedFrom
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.ActivityCheckAvailabilityNearbyShopBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.fragment.CheckAvailabilityNearbyShopFragment
import pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.viewModels.CheckAvailabilityNearbyShopViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability

@AndroidEntryPoint
class CheckAvailabilityNearbyShopActivity :
    Hilt_CheckAvailabilityNearbyShopActivity<CheckAvailabilityNearbyShopViewModel>() {
    lateinit var binding: ActivityCheckAvailabilityNearbyShopBinding

    override val layoutId: Int = 0

    override val viewModelClass: Class<CheckAvailabilityNearbyShopViewModel> =
        CheckAvailabilityNearbyShopViewModel::class.java

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.t(true)
        supportActionBar?.u(true)
    }

    override fun activityCrated() {
        // The cast is unchecked and gives null when the extra is missing or is not a List. The
        // null case becomes an empty basket, so the view model always gets a list.
        val cartItems = intent.getSerializableExtra("cartItems") as? List<CustomerBasketAvailability>
        viewModel.setCustomerBasketAvailabilities(cartItems ?: emptyList())
        // With no extras at all, nothing is loaded. If extras exist but lack "shopNumber",
        // Bundle.getInt returns 0 and loadAvailabilities(0) runs.
        intent.extras?.getInt("shopNumber")?.let { viewModel.loadAvailabilities(it) }
        (intent.extras?.getSerializable("fromOpen") as? OpenedFrom)
            ?.apply { viewModel.setLoadState(this) }
        setupToolbar()
        changeFragment(CheckAvailabilityNearbyShopFragment(), false, "")
    }

    /**
     * The binding is set before super.onCreate, so toolbar setup in activityCrated can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCheckAvailabilityNearbyShopBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        super.onCreate(savedInstanceState)
    }

    companion object {

        /**
         * The extra keys must match those read in activityCrated. A null cartItems reaches the
         * activity as an empty list, and fromOpen is read back with getSerializable.
         */
        fun newIntent(
            context: Context,
            shopNumber: Int,
            cartItems: ArrayList<CustomerBasketAvailability>?,
            fromOpen: OpenedFrom
        ): Intent {
            val intent = Intent(context, CheckAvailabilityNearbyShopActivity::class.java)
            intent.putExtra("shopNumber", shopNumber)
            intent.putExtra("cartItems", cartItems)
            intent.putExtra("fromOpen", fromOpen)
            return intent
        }
    }

    /**
     * It is lazy so that getString runs only when the name is first asked for, once the activity
     * has resources.
     */
    override val analyticsName: String by lazy {
        getString(R.string.title_check_availability_nearby_shop)
    }
}
