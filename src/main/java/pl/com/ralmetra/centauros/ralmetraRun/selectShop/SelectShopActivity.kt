/*
 * Lets the user pick a shop from either a list or a map and returns the chosen shop to the caller
 * as an activity result. Both fragments sit in one container and are switched by hiding and
 * showing them, driven by the view model's modeState observer. The mode buttons and the search
 * field only ask the view model for a mode, and the observer does the fragment work. The location
 * permission result, a position or null, is posted to currentLocation, whose observer calls
 * loadPoints. A shop emitted on returnShop ends the activity with RESULT_OK.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TextColorDef
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.setColoredText
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.databinding.ActivityClickAndCollectBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.ralmetraRun.selectShop.model.ShowModeState

@AndroidEntryPoint
class SelectShopActivity :
    Hilt_SelectShopActivity<SelectShopViewModel>() {

    companion object {
        const val KEY_SELECT_SHOP = "KeySelectShop"
        const val SELECT_SHOP_REQUEST_CODE = 1
        const val REQUEST_CODE = "REQUEST_CODE"
        const val TAG_MAP = "SelectShopMapFragment"
        const val TAG_LIST = "SelectShopListFragment"

        /**
         * The preselected shop, null by default, is stored under KEY_SELECT_SHOP, the same key
         * finishAndReturnPoint uses for the returned shop.
         */
        fun prepareIntent(
            context: Context,
            selectedShop: ShopInformationV5? = null,
        ): Intent {
            return Intent(context, SelectShopActivity::class.java).apply {
                putExtra(KEY_SELECT_SHOP, selectedShop)
            }
        }
    }

    lateinit var binding: ActivityClickAndCollectBinding
    override val analyticsName: String = "Wybór drogerii"
    override val viewModelClass: Class<SelectShopViewModel> = SelectShopViewModel::class.java
    override val layoutId: Int = 0

    /**
     * Debounce window: a search runs only after the search text has stayed unchanged for this many
     * milliseconds.
     */
    private val delayTimeMillis: Long = 1000
    /**
     * Holds the pending debounced search so that the next keystroke can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Cleared after the first rationale dialog, so one activity instance explains the permission
     * at most once, even when loadLocation runs again from the location button.
     */
    var shouldShowRationale = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so it is already initialised when the
        // base class runs.
        binding = ActivityClickAndCollectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Fragments are added only on first creation; after recreation the fragment manager
        // restores them under their tags, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            initFragments()
        }
    }
    override fun activityCrated() {
        initViewModel()
        loadLocation()

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.searchInput.clearFocus()
        applyInputListener()

        binding.listButton.setOnClickListener {
            viewModel.showList()
        }
        binding.mapButton.setOnClickListener {
            viewModel.showMap()
        }
    }

    /**
     * Neither fragment is hidden here; which one shows is settled by showList or showMap once
     * modeState emits.
     */
    private fun initFragments() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, SelectShopListFragment(), TAG_LIST)
            .add(R.id.fragmentContainer, getMapFragment(), TAG_MAP)
            .commit()
    }

    /**
     * The when covers the two providers, so a new provider value needs a new branch here.
     */
    private fun getMapFragment(): Fragment = when(viewModel.availabilityHelper.getProvider()){
        ProvidersAvailabilityHelper.Provider.GOOGLE -> {
            SelectShopMapFragment()
        }
        ProvidersAvailabilityHelper.Provider.HMS -> {
            SelectShopHmsMapFragment()
        }
    }

    private fun initViewModel() {
        // ModeList is matched by equality and ModeMap by type, because ModeMap carries an optional
        // shop to select.
        viewModel.modeState.observe(this) { state ->
            when (state) {
                ShowModeState.ModeList -> showList()
                is ShowModeState.ModeMap -> showMap(state.selectedShop)
            }
        }
        viewModel.returnShop.observe(this) {
            finishAndReturnPoint(it)
        }
        // Every update, including null after a denied permission or a failed lookup, reloads the
        // points.
        viewModel.currentLocation.observe(this) {
            viewModel.loadPoints(it)
        }
    }

    private fun showList() {
        switchToList()
        val mapFragment = supportFragmentManager.findFragmentByTag(TAG_MAP)
        val listFragment = supportFragmentManager.findFragmentByTag(TAG_LIST)

        // A hidden map means the list is already showing, so returning here stops a second
        // back-stack entry from being stacked.
        if (mapFragment?.isHidden == true) return

        // Hiding the map is put on the back stack so that Back or showMap can pop it and bring the
        // map back.
        if (mapFragment != null && listFragment != null) {
            supportFragmentManager.findFragmentByTag(TAG_MAP)
            supportFragmentManager.beginTransaction()
                .hide(mapFragment)
                .show(listFragment)
                .addToBackStack(TAG_MAP)
                .commit()
        }
    }

    private fun showMap(selectedShop: ShopInformationV5? = null) {
        switchToMap()
        hideKeyboard()
        binding.searchInput.clearFocus()

        val mapFragment = supportFragmentManager.findFragmentByTag(TAG_MAP)
        val listFragment = supportFragmentManager.findFragmentByTag(TAG_LIST)

        if (mapFragment != null && listFragment != null) {
            // If showList added an entry, popping it reverses that transaction and shows the map
            // again. The else branch covers an empty back stack, such as the start.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStackImmediate()
            } else {
                supportFragmentManager.findFragmentByTag(TAG_MAP)
                supportFragmentManager.beginTransaction()
                    .hide(listFragment)
                    .show(mapFragment)
                    .commit()
            }

            // The shop is handed to the view model only when both fragments exist.
            selectedShop?.let(viewModel::setSelectedShop)
        }
    }

    private fun switchToMap() {
        binding.listButton.isSelected = false
        binding.mapButton.isSelected = true
        // The selected tab gets primary_400 and the other gets base_700; switchToList mirrors
        // this.
        binding.mapButton.setColoredText(TextColorDef(binding.root.context.getString(R.string.map), R.color.primary_400))
        binding.listButton.setColoredText(TextColorDef(binding.root.context.getString(R.string.list), R.color.base_700))
        animateUnderlineTo(binding.mapButton)
    }

    private fun switchToList() {
        binding.listButton.isSelected = true
        binding.mapButton.isSelected = false
        binding.listButton.setColoredText(TextColorDef(binding.root.context.getString(R.string.list), R.color.primary_400))
        binding.mapButton.setColoredText(TextColorDef(binding.root.context.getString(R.string.map), R.color.base_700))
        animateUnderlineTo(binding.listButton)
    }

    private fun finishAndReturnPoint(shop: ShopInformationV5) {
        val data = Intent()
        data.putExtra(KEY_SELECT_SHOP, shop)
        // The result carries the shop together with REQUEST_CODE set to SELECT_SHOP_REQUEST_CODE,
        // which is 1.
        data.putExtra(REQUEST_CODE, SELECT_SHOP_REQUEST_CODE)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun applyInputListener() {
        binding.searchInput.apply {
            // Any text change switches to list mode at once, while the search itself waits for the
            // debounce below.
            onTextChanged = {
                viewModel.showList()
            }
            // Debounce typing: only the last input within the delay triggers a search
            onAfterTextChanged = {
                searchJob?.cancel()
                searchJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(delayTimeMillis)
                    viewModel.loadPoints(it.toString())
                }
            }
            onClickLocation = {
                loadLocation()
            }
        }
    }

    private fun animateUnderlineTo(button: Button) {
        // The underline's translationX is set to the button's x within its parent, sliding it to
        // the button's left edge over 300 ms.
        val targetX = button.x
        binding.underline
            .animate()
            .translationX(targetX)
            .setDuration(300)
            .start()
    }

    private fun loadLocation() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onExplainRequestReason { scope, deniedList ->
                if (shouldShowRationale) {
                    // This dialog runs only while shouldShowRationale is true, and it lists the
                    // denied permissions with the location_share_message text.
                    val message = this.getString(R.string.location_share_message)
                    val label = this.getString(R.string.ok)

                    scope.showRequestReasonDialog(deniedList, message, label)

                    shouldShowRationale = false
                }
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // The last location is queried only when both permissions are granted. Success
                    // posts a LatLng and an error posts null.
                    viewModel.locationHelper.getLastLocation(this, object : LocationHelper.LocationListener {
                        override fun locationSuccess(location: Location) {
                            viewModel.currentLocation.postValue(LatLng(location.latitude, location.longitude))
                        }

                        override fun locationError(cause: String?) {
                            viewModel.currentLocation.postValue(null)
                        }
                    })
                } else {
                    // Any denial also posts null, so the currentLocation observer still calls
                    // loadPoints, with no position.
                    viewModel.currentLocation.postValue(null)
                }
            }
    }

}
