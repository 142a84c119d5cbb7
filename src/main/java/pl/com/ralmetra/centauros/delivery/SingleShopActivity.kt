/*
 * Lets the user pick a single shop on a map and returns it to the caller. activityCrated reads the
 * delivery status, preselected shop and selection flag from the intent, registers the view-model
 * observers and then requests location permission. Loading and error states toggle the spinner and
 * container, any mode change shows the map fragment for the available provider, and a chosen-shop
 * event puts the shop in the result and finishes.
 */
package pl.com.ralmetra.centauros.delivery

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.utils.EventObserver
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_shops.*
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import com.permissionx.guolindev.PermissionX as PermissionRequester
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivityV6
import pl.com.ralmetra.centauros.delivery.fragments.ShopHmsMapFragment
import pl.com.ralmetra.centauros.delivery.fragments.ShopMapFragmentV6
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.viewModel.ShopsViewModel
import com.permissionx.guolindev.request.ExplainScope as PermissionScope
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper

@AndroidEntryPoint
class SingleShopActivity : BaseActivityV6<ShopsViewModel>() {

    /**
     * Cleared after the first rationale dialog, so the explanation is shown at most once per
     * activity instance.
     */
    private var showRationale = true
    private var deliveryStatus: DeliveryStatus = DeliveryStatus.DEFAULT
    /**
     * Preselected shop from the intent; passed to the view model as the initial shop before any
     * observer is registered.
     */
    private var selectedShop: ShopInformationV5? = null

    @Inject
    lateinit var providerFactory: LocationHelper

    @Inject
    lateinit var providersAvailabilityHelper: ProvidersAvailabilityHelper

    override val layoutId: Int = R.layout.activity_shops

    override val viewModelClass: Class<ShopsViewModel> = ShopsViewModel::class.java

    override val analyticsName get() = "Lista Sklepów"

    /**
     * Puts the shop under KEY_SHOP_SINGLE_INFORMATION with RESULT_OK and closes the screen; finish
     * also suppresses the transition animation.
     */
    private fun returnShop(shop: ShopInformationV5) {
        viewModel.chooseShop(shop)
        val intent = Intent()
        intent.putExtra("KEY_SHOP_SINGLE_INFORMATION", shop)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun observeViewModel() {
        selectedShop?.let { viewModel.setInitialShop(it) }

        viewModel.shopsState().observe(this, Observer {
            when (it) {
                is ShopsViewModel.ShopsState.Loading -> showLoading()
                is ShopsViewModel.ShopsState.Error -> showError(it.message)
                is ShopsViewModel.ShopsState.Loaded -> showShopList(it.list)
            }
        })
        // Every emission, whatever its value, leads to showMapMode; replaceFragment makes repeats
        // return early.
        viewModel.shopModeState().observe(this, Observer {
            when (it) {
                else -> showMapMode()
            }
        })
        viewModel.shopInformation().observe(this, Observer {
            when (it) {
                else -> viewModel.onShopInformationChanged()
            }
        })
        viewModel.chosenShopEvent().observe(this, EventObserver { returnShop(it) })
    }

    /**
     * Swaps the spinner for the fragment container, which is where showMapMode places the map
     * fragment.
     */
    private fun showShopList(list: List<ShopInformationV5>) {
        loading.visibility = View.GONE
        fragmentContainer.visibility = View.VISIBLE
    }

    /**
     * Shows a fragment in fragmentContainer under a tag. If the fragment registered under that tag
     * is already the one in the container, nothing happens; otherwise an existing tagged fragment
     * is reused, and fragmentProvider is called only when none exists. The tag is passed once more
     * to the transaction when addToBackStack is true.
     */
    private fun replaceFragment(tag: String, addToBackStack: Boolean, fragmentProvider: () -> Fragment) {
        val currentFragmentInContainer = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val fragmentAlreadyAdded = supportFragmentManager.findFragmentByTag(tag)
        if (currentFragmentInContainer != null &&
            currentFragmentInContainer == fragmentAlreadyAdded
        )
            return
        (fragmentAlreadyAdded ?: fragmentProvider()).also {
            val transaction = supportFragmentManager.beginTransaction().s(R.id.fragmentContainer, it, tag)
            if (addToBackStack) transaction.g(tag)
            transaction.i()
        }
    }

    private fun showMapMode() {
        // Picks the HMS or Google map fragment from the available provider, both created with the
        // same arguments; the new instance is dropped if a fragment with this tag already exists.
        val fragment = when(providersAvailabilityHelper.getProvider()) {
            ProvidersAvailabilityHelper.Provider.HMS -> ShopHmsMapFragment.newInstance(
                "",
                false,
                true,
                false,
                true
            )
            ProvidersAvailabilityHelper.Provider.GOOGLE -> ShopMapFragmentV6.newInstance(
                "",
                false,
                true,
                false,
                true
            )
        }
        replaceFragment("ShopsActivity:TAG_MAP_FRAGMENT", false) { fragment }
    }

    private fun showError(message: String?) {
        loading.visibility = View.GONE
        fragmentContainer.visibility = View.GONE
        TSnackBarHelper.showNegative(snackBarBaseView(), message ?: getString(R.string.shops_loading_error))
    }

    private fun showLoading() {
        loading.visibility = View.VISIBLE
        fragmentContainer.visibility = View.GONE
    }

    /**
     * Requests location permission with a rationale dialog.
     */
    fun requestLocationPermission() {

        // Stores the delivery status in the view model before the permission request starts.
        viewModel.setDeliveryStatus(deliveryStatus)

        // Asks for fine and coarse location together, with showLocationRationale supplying the
        // explanation dialog; the completion callback does nothing.
        PermissionRequester.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onExplainRequestReason { scope, deniedPermissions -> showLocationRationale(scope, deniedPermissions) }
            .request { _, _, _ -> }
    }

    private fun showLocationRationale(
        scope: PermissionScope,
        deniedList: List<String>
    ) {
        if(showRationale) {
            val msg = getString(R.string.location_share_message)
            val positiveText = getString(R.string.ok)

            scope.showRequestReasonDialog(deniedList, msg, positiveText)
            showRationale = false
        }
    }

    override fun activityCrated() {
        // The non-null cast requires the delivery status extra; createIntent always supplies it,
        // and an absent extra throws.
        deliveryStatus = (intent.getSerializableExtra("ShopsActivity:KEY_DELIVERY_STATUS") as DeliveryStatus)

        selectedShop = intent?.extras?.getParcelable<ShopInformationV5>("ShopsActivity:KEY_KEY_SHOP_PRODUCT")
        // getInt yields 0 when the key is absent, but the cast to Int throws if the intent has no
        // extras at all.
        viewModel.setIsSelectedShop(intent?.extras?.getInt("ShopsActivity:KEY_IS_SELECTED_SHOP") as Int)

        observeViewModel()
        requestLocationPermission()
    }

    override fun finish() {
        super.finish()
        // Disable activity transition
        overridePendingTransition(0, 0)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {

        /**
         * Builds the launch intent with the three extras under the same keys that activityCrated
         * reads; selectedTabPosition is the value given to setIsSelectedShop.
         */
        fun createIntent(
            context: Context,
            deliveryStatus: DeliveryStatus,
            shop: ShopInformationV5,
            selectedTabPosition: Int
        ): Intent {
            val intent = Intent(context, SingleShopActivity::class.java)
            intent.putExtra("ShopsActivity:KEY_DELIVERY_STATUS", deliveryStatus)
            intent.putExtra("ShopsActivity:KEY_KEY_SHOP_PRODUCT", shop)
            intent.putExtra("ShopsActivity:KEY_IS_SELECTED_SHOP", selectedTabPosition)
            return intent
        }
    }
}
