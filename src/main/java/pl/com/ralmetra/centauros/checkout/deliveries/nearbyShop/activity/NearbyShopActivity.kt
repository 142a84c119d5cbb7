/*
 * Opens a screen that checks where the basket is available near a given shop. prepareIntent packs
 * the shop number and basket rows into the launch Intent. activityCrated copies the rows into
 * NearbyShopViewModel, asks it to load availabilities for that shop, sets up the toolbar and shows
 * NearbyShopFragment. The fragment shares this view model and sends the chosen shop back under the
 * result keys declared here.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.fragments.NearbyShopFragment
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewModel.NearbyShopViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.databinding.ActivityCheckAvailabilityNearbyShopBinding

@AndroidEntryPoint
class NearbyShopActivity : Hilt_NearbyShopActivity<NearbyShopViewModel>() {

    companion object {

        const val SHOP_NUMBER = "shopNumber"

        const val CART_ITEMS = "cartItems"
        const val KEY_METHOD = "NEARBY_SHOP_KEY_METHOD"
        const val KEY_POSITION_NEARBY = "NEARBY_SHOP_KEY_POSITION_NEARBY"
        const val KEY_SHOP_INFORMATION = "KEY_SHOP_INFORMATION"
        const val KEY_SELECTED_TYPE = "KEY_SELECTED_TYPE"

        /**
         * Cart items go in as an ArrayList, which takes the Serializable putExtra overload; a null
         * list is read back as empty in activityCrated.
         */
        fun prepareIntent(
            context: Context,
            shopNumber: Int,
            cartItems: ArrayList<CustomerBasketAvailability>?
        ): Intent {
            return Intent(context, NearbyShopActivity::class.java).apply {
                putExtra(SHOP_NUMBER, shopNumber)
                putExtra(CART_ITEMS, cartItems)
            }
        }
    }

    lateinit var binding: ActivityCheckAvailabilityNearbyShopBinding

    override val layoutId: Int = 0

    override val analyticsName: String by lazy {
        getString(R.string.title_activity_check_availability_nearby_shop)
    }

    override val viewModelClass: Class<NearbyShopViewModel> = NearbyShopViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is assigned and set as content before super.onCreate, so it is ready for
        // anything the base onCreate runs; reading it before this line throws
        // UninitializedPropertyAccessException.
        binding = ActivityCheckAvailabilityNearbyShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        with(viewModel) {

            // The safe cast turns a missing or differently typed extra into an empty list instead
            // of throwing.
            customerBasketAvailability = (
                (intent.getSerializableExtra(CART_ITEMS) as? List<CustomerBasketAvailability>).orEmpty()
            )

            // With no extras nothing is loaded; if the shop number key is absent, getInt returns
            // 0.
            intent.extras?.also {
                loadAvailabilities(shopNumber = it.getInt(SHOP_NUMBER))
            }
        }

        setUpToolbar()
        changeFragment(NearbyShopFragment(), false, "")
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }
}
