/*
 * Activity for choosing a click-and-collect shop, configured for its generic map-and-list parent
 * through overridden tags, titles, keys and three fragments. prepareIntent stores the preselected
 * shop and cart items as extras. activityCrated copies the cart items into the view model. It also
 * observes openNearbyShopEvent, which sends an analytics event and opens NearbyShopActivity for a
 * result. When that activity returns RESULT_OK with a ShopInformation, the shop, its position and
 * the nearby-stores selection method go to finishAndReturnPoint.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.activity

import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.fragment.ClickAndCollectHmsMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.fragment.ClickAndCollectListFragment
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.fragment.ClickAndCollectMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.viewModel.ClickAndCollectViewModel
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.activity.NearbyShopActivity
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.utils.EventObserver

@AndroidEntryPoint
class ClickAndCollectActivity :
    Hilt_ClickAndCollectActivity<ShopInformation, PointListState<ShopInformation>, ShowModeState<ShopInformation>, ClickAndCollectViewModel>() {

    companion object {
        const val KEY_CLICK_AND_COLLECT_SHOP = "KeyClickAndCollectShop"

        const val KEY_CART_ITEM = "KeyCartItem"

        /**
         * selectedShop may be null, and the list is stored as a Serializable extra under
         * KEY_CART_ITEM, which activityCrated reads back.
         */
        fun prepareIntent(
            context: Context,
            selectedShop: ShopInformation?,
            list: ArrayList<CustomerBasketAvailability>
        ): Intent {
            val intent = Intent(context, ClickAndCollectActivity::class.java)
            intent.putExtra(KEY_CLICK_AND_COLLECT_SHOP, selectedShop)
            intent.putExtra(KEY_CART_ITEM, list)
            return intent
        }
    }

    override val analyticsName by lazy { getString(R.string.shop_name) }

    override val viewModelClass = ClickAndCollectViewModel::class.java

    override val listFragmentTag = "ClickAndCollectListActivity"

    override val mapFragmentTag = "ClickAndCollectMapActivity"

    override val titleId = R.string.click_and_collect_toolbar_title_point

    /**
     * This is the same key that prepareIntent uses for the preselected shop.
     */
    override val keyPoint = KEY_CLICK_AND_COLLECT_SHOP

    override val requestCode = 1

    override val keyRequestCode = "REQUEST_CODE"


    /**
     * All three fragments are built when the activity object is constructed, whichever mode is
     * later shown.
     */
    override val listFragment: Fragment = ClickAndCollectListFragment()

    override val googleMapFragment: Fragment = ClickAndCollectMapFragment()

    override val hmsMapFragment: Fragment = ClickAndCollectHmsMapFragment()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun activityCrated() {
        super.activityCrated()

        // cartItem becomes null when there are no extras or the stored value is not an ArrayList.
        // The element type is cast without a check.
        viewModel.apply {
            // The typed getSerializable overload exists only from API 33
            cartItem = intent.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable(KEY_CART_ITEM, ArrayList::class.java)
                } else {
                    extras.getSerializable(KEY_CART_ITEM) as? ArrayList<*>
                }
            } as ArrayList<CustomerBasketAvailability>?


            openNearbyShopEvent.observe(this@ClickAndCollectActivity, EventObserver {
                // Each event sends the analytics call first. It then launches NearbyShopActivity
                // with the event payload and the cart items already stored on the view model.
                sendEventCheckoutNearbyStoresMap()
                resultLauncher.launch(
                    NearbyShopActivity.prepareIntent(
                        this@ClickAndCollectActivity,
                        it,
                        cartItem
                    )
                )
            })
        }
    }

    /**
     * Registered in a property initializer, so registration happens before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra or a value of another type yields null, so the result is
                // ignored, as is any result code other than RESULT_OK.
                val shop =
                    result.data?.getSerializableExtra("KEY_SHOP_INFORMATION") as? ShopInformation

                shop?.let {
                    // Bundle.getInt returns 0 when the position key is absent. If a shop comes
                    // back without a position, finishAndReturnPoint receives 0, not null.
                    finishAndReturnPoint(
                        it,
                        result.data?.extras?.getInt("NEARBY_SHOP_KEY_POSITION_NEARBY"),
                        StoreSelectionMethod.NEARBY_STORES.typeName
                    )
                }
            }
        }

}
