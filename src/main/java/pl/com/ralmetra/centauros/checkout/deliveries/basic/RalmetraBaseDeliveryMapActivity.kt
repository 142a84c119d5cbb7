/*
 * Runs a delivery-point picker that puts a list fragment and a map fragment in one container and
 * switches between them by hiding one and showing the other. onCreate inflates the binding and
 * adds both fragments on first creation only. activityCrated then wires the UI, registers the view
 * model observers and asks for location. Location flows into the view model, and its
 * currentLocation triggers point loading. Point and query updates refresh the list, uiState picks
 * the visible fragment, and returnPoint ends the activity with a result intent. Search text feeds
 * autocomplete through a cancel-and-delay job, and at most five suggestions reach the search view.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.model.LatLng
import com.permissionx.guolindev.PermissionX

import java.io.Serializable

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.setColoredText
import pl.com.ralmetra.centauros.basic.extensions.TextColorDef
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.databinding.ActivityDeliveryMapBinding
import pl.com.ralmetra.centauros.redesign23.autoComplete.AutoCompleteModel

/**
 * A base class for showing map activity for delivery points store
 * **/
abstract class RalmetraBaseDeliveryMapActivity<P, L : PointListState<P>, S: ShowModeState<P>, VM : RalmetraBaseDeliveryMapViewModel<P, L, S>>: RalmetraBaseActivityV6<VM>() {

    /**
     * Inflated and set as content before super.onCreate, so its views exist before the base
     * class's creation logic runs.
     */
    protected lateinit var binding: ActivityDeliveryMapBinding
    /**
     * The screen's layout comes from the binding set in onCreate, not from this id.
     */
    override val layoutId: Int = 0
    /**
     * Lets the permission rationale dialog appear at most once per activity instance, because it
     * is cleared after the first display.
     */
    private var shouldShowRationale = true
    /**
     * Holds the pending delayed autocomplete load, so the next text change can cancel it before it
     * fires.
     */
    private var autoCompleteJob: Job? = null


    /**
     * provider point for return to local Activity
     * */
    protected abstract val keyPoint: String
    /**
     * Extra name under which requestCode is placed in the result of the private
     * finishAndReturnPoint.
     */
    protected abstract val keyRequestCode: String

    /**
     * String resource shown as the toolbar title by initUI.
     */
    protected abstract val titleId: Int

    /**
     * unique tags for fragments
     * */
    protected abstract val listFragmentTag: String
    /**
     * toggleFragments looks fragments up by these tags, so they must match the tags used in
     * initFragments.
     */
    protected abstract val mapFragmentTag: String

    /**
     * provider request code for local Activity
     * */
    protected abstract val requestCode: Int

    /**
     * function for provider fragment GoogleMap or HMS Map
     * */
    protected abstract val googleMapFragment: Fragment
    /**
     * Only one of the two map fragments is ever added, chosen by getMapFragment from the detected
     * provider.
     */
    protected abstract val hmsMapFragment: Fragment

    /**
     * function for provider fragment with the list of points
     * */
    protected abstract val listFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityDeliveryMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the tagged fragments itself, so adding
        // them again would put duplicates in the container.
        if (savedInstanceState == null) {
            initFragments()
        }
    }

    /**
     * Observers are registered before loadLocation, so the location set from the permission
     * callback reaches the currentLocation observer and starts loadPoints.
     */
    override fun activityCrated() {
        initUI()
        initObserveViewModel()
        loadLocation()
    }

    /**
     * Both fragments are added in one transaction, list first and then map, and stay visible
     * together until a uiState change hides one.
     */
    private fun initFragments() {
        supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, listFragment, listFragmentTag)
                .add(R.id.fragmentContainer, getMapFragment(), mapFragmentTag).commit()
    }

    private fun getMapFragment(): Fragment {
        // Exhaustive over the two provider values, so a new provider would need a branch here.
        return when (viewModel.availabilityHelper.getProvider()) {
            ProvidersAvailabilityHelper.Provider.HMS -> hmsMapFragment
            ProvidersAvailabilityHelper.Provider.GOOGLE -> googleMapFragment
        }
    }

    private fun initObserveViewModel() {
        viewModel.progressLiveData.observe(this, Observer {
            if (it) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        })

        // A change in either points or queryPoints reruns refreshList, so the list follows
        // whichever source changed last.
        viewModel.points.observe(this, Observer {
            viewModel.refreshList()
        })

        viewModel.queryPoints.observe(this, Observer {
            viewModel.refreshList()
        })

        // Also fires with null when permission is denied or location fails, so points still load
        // without a position.
        viewModel.currentLocation.observe(this, Observer {
            viewModel.loadPoints(it)
        })

        // ShopInformation results go to the public overload with no index and the MAP selection
        // type; any other point type uses the subclass's keyPoint extra.
        viewModel.returnPoint.observe(this@RalmetraBaseDeliveryMapActivity) {
            if (it is ShopInformation) {
                finishAndReturnPoint(it, null, StoreSelectionMethod.MAP.typeName)
            } else {
                finishAndReturnPoint(it)
            }
        }

        viewModel.uiState.observe(this@RalmetraBaseDeliveryMapActivity) {
            if (it is ShowModeState.ModeList<*>) {
                showListFragment()
            } else if (it is ShowModeState.ModeMap<*>) {
                showMapFragment(it.selectedPoint as P?, it.showOnlyOnMap)
            }
        }

        viewModel.queryPointsAutoComplete.observe(this) {
            // Keeps at most the first five points. For example, eight InpostPoints yield five
            // models of full address and name, with a null name becoming an empty string. Unknown
            // types use toString for both fields.
            val models = it.take(5).map { point ->
                when (point) {
                    is InpostPoint -> AutoCompleteModel(point.getAddressComplete(), point.name ?: "")
                    is DhlPoint -> AutoCompleteModel(point.getAddressComplete(), point.id.toString())
                    is OrlenPoint -> AutoCompleteModel(point.getAddressComplete(), point.name)
                    is ShopInformation -> AutoCompleteModel(point.addressComplete, point.shopNumber.toString())
                    else -> AutoCompleteModel(point.toString(), point.toString())
                }
            }
            binding.searchInput.refreshView(models)
        }
    }

    private fun showListFragment() {
        toggleFragments(listFragmentTag, mapFragmentTag)
        binding.listButton.isSelected = true
        binding.mapButton.isSelected = false
        switchToList()
    }

    /**
     * The keyboard is hidden before the map appears, and the selection is forwarded only when a
     * point was given.
     */
    private fun showMapFragment(selectedPoint: P? = null, showOnlyOnMap: Boolean) {
        toggleFragments(mapFragmentTag, listFragmentTag)
        hideKeyboard()
        if (selectedPoint != null) {
            viewModel.setSelectedPoint(selectedPoint, showOnlyOnMap)
        }

        switchToMap()
    }

    private fun toggleFragments(showTag: String, hideTag: String) {
        val showFragment = supportFragmentManager.findFragmentByTag(showTag)
        val hideFragment = supportFragmentManager.findFragmentByTag(hideTag)

        // If either tag is not found, nothing is hidden or shown and the current fragment stays
        // visible.
        if (showFragment != null && hideFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .hide(hideFragment)
                .show(showFragment)
                .commit()
        }
    }


    /**
     * The selected tab gets primary_400 text and the other gets base_700, and then the underline
     * slides under the selected button.
     */
    private fun switchToMap() {
        binding.listButton.isSelected = false
        binding.mapButton.isSelected = true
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

    /**
     * The point must be Serializable at runtime, or the cast throws. KEY_METHOD carries whether
     * the selection came from the list.
     */
    private fun finishAndReturnPoint(point: P) {
        viewModel.saveShopsRecently(point)
        val intent = Intent()
        intent.putExtra(keyPoint, point as Serializable)
        intent.putExtra(KEY_METHOD, viewModel.isSelectFromList)
        intent.putExtra(keyRequestCode, requestCode)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Uses fixed extra keys, not the subclass ones. The shop extra is added only for
     * ShopInformation, REQUEST_CODE is always 1 and the index may be null.
     */
    fun finishAndReturnPoint(shop: P, index: Int? = null, type: String = StoreSelectionMethod.MAP.typeName){
        viewModel.saveShopsRecently(shop)
        val intent = Intent()
        (shop as? ShopInformation)?.let {
            intent.putExtra("KeyClickAndCollectShop", it as Serializable)
        }
        intent.putExtra(
            "REQUEST_CODE",
            1
        )
        intent.putExtra("NEARBY_SHOP_KEY_POSITION_NEARBY", index)
        intent.putExtra("KEY_SELECTED_TYPE", type)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Marked final, so subclasses cannot change back handling, and the toolbar navigation click
     * routes here too.
     */
    final override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun initUI() {
        binding.toolbar.setTitle(titleId)
        binding.searchInput.setOnTextChanged {
            autoCompleteJob?.cancel()
            autoCompleteJob = lifecycleScope.launch {
                // Each text change cancels the previous pending load and waits 500 ms before
                // it reaches loadAutoComplete. The launch is bound to lifecycleScope, so a pending
                // load is cancelled when the activity is destroyed.
                delay(500)
                viewModel.loadAutoComplete(it)
            }
        }
        // A chosen suggestion loads points for that item, while the search action loads points for
        // the typed query. Both hide the keyboard first.
        binding.searchInput.setOnSelectItem {
            hideKeyboard()
            viewModel.loadSelectedPoints(it)
        }
        binding.searchInput.setOnClickSearch {
            hideKeyboard()
            viewModel.loadPoints(it)
        }
        // Reruns the whole permission and last-location flow, including the one-time rationale
        // rule.
        binding.searchInput.setOnClickLocation {
            loadLocation()
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.searchInput.clearFocus()

        binding.listButton.setOnClickListener {
            viewModel.showList()
        }
        binding.mapButton.setOnClickListener {
            // Switching to the map passes the first list item as the selected point, with
            // showOnlyOnMap set to true.
            viewModel.showMap(viewModel.getFistItemOnList()!!, true)
        }
    }

    private fun animateUnderlineTo(button: Button) {
        // Takes the button's current x in its parent and animates the underline's translationX to
        // it over 300 ms.
        val x = button.x
        binding.underline
            .animate()
            .translationX(x)
            .setDuration(300)
            .start()
    }

    /**
     * Both fine and coarse location are requested, and only when all are granted is the last
     * location fetched. Any denial or fetch error sets a null location, so loading still goes on.
     */
    private fun loadLocation() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onExplainRequestReason { scope, deniedList ->
                if(shouldShowRationale) {
                    // The dialog lists the denied permissions with the share-location message and
                    // an OK button.
                    scope.showRequestReasonDialog(deniedList, getString(R.string.location_share_message), getString(R.string.ok))
                    shouldShowRationale = false
                }
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    viewModel.locationHelper.getLastLocation(this, object : LocationHelper.LocationListener {
                        override fun locationSuccess(location: Location) {
                            viewModel.setLocation(location)
                        }

                        override fun locationError(cause: String?) {
                            viewModel.setLocation(null)
                        }
                    })
                }else{
                    viewModel.setLocation(null)
                }
            }
    }

    companion object {
        val warsawLocation = LatLng(51.899452, 19.602050)
        const val zoom = 5.5f
        const val zoomToPoint = 15f
        /**
         * Extra name for the isSelectFromList flag in the result of the private
         * finishAndReturnPoint.
         */
        const val KEY_METHOD = "KeyMethod"
    }
}
