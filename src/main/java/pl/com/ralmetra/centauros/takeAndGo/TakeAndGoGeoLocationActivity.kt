/*
 * Lets the user start a take-and-go purchase once it is known which shop they are in. A shop
 * passed in the intent goes straight to the in-shop state. Without one, each resume checks
 * location permission and either moves to the GPS screen or streams high-accuracy fixes to the
 * view model. Nearby shops from the view model are ranked by distance from the last fix, which
 * picks the in-shop or near-shop state. The payment button needs an accepted agreement and loads a
 * summary, which leads to payments or, when it has alcohol, to an order and age verification.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.location.LocationRequest
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_take_and_go_geo_location.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraDaggerActivity
import pl.com.ralmetra.centauros.basic.helpers.location.DeviceLocation
import pl.com.ralmetra.centauros.basic.helpers.location.LocalizationHelper
import pl.com.ralmetra.centauros.basic.helpers.location.LocationSubscription
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.geo.model.GeoPoint
import pl.com.ralmetra.centauros.listplus.model.OperationState
import pl.com.ralmetra.centauros.utils.HtmlUtils
import pl.com.ralmetra.centauros.takeAndGo.agreements.AgreementItem.AgreementCallbacks
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType.Companion.getMessageById
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType.SNG_GEO_OFF_BUTTON_SCAN_QR
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType.SNG_GEO_ON_IN_SHOP
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType.SNG_GEO_ON_NEAR_SHOP
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_ACTIVATION_SUCCESS_DESCRIPTION
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.model.GeoLocationShop
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.GeoLocationViewModel
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.AgreementViewModel
import pl.com.ralmetra.centauros.takeAndGo.adapters.AgreementsAdapter

class TakeAndGoGeoLocationActivity : RalmetraDaggerActivity() {

    companion object {

        fun createIntent(context: Context) =
            Intent(context, TakeAndGoGeoLocationActivity::class.java)

        /**
         * The extra key must match the one read in onCreate; a null shop still makes the activity
         * fall back to location-based shop detection.
         */
        fun createIntentWithShop(context: Context, shopInformationV5: ShopInformationV5?) =
            Intent(context, TakeAndGoGeoLocationActivity::class.java).apply {
                putExtra(
                    "shop_information",
                    shopInformationV5
                )
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var localizationHelper: LocalizationHelper

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    /**
     * Kept so updates can be removed before a new request, when an operation starts and in
     * onDestroy.
     */
    private var locationSubscription: LocationSubscription? = null
    private var shopInformation: ShopInformationV5? = null
    private var agreementChecked: Boolean = false
    /**
     * Reused for every fix: only its latitude and longitude are overwritten, and until the first
     * fix arrives they keep the zero values of a new Location.
     */
    private val currentLocation = Location("A")


    override val layoutId: Int get() = R.layout.activity_take_and_go_geo_location

    /**
     * Lazy, so the injected factory is read only on first use rather than at construction.
     */
    private val geoViewModel: GeoLocationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(GeoLocationViewModel::class.java)
    }

    private val agreementViewModel: AgreementViewModel by lazy {
        ViewModelProviders.of(this).get(AgreementViewModel::class.java)
    }


    /**
     * Empty placeholder until nearby shops have been ranked; used for the summary and order
     * whenever no shop came with the intent.
     */
    private var nearestShopInformation: ShopInformationV5 = ShopInformationV5()
    private var agreementMessages = mutableListOf<TakeAndGoMessages>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null here switches the whole screen to the location flow in checkLocationPermission and
        // observeViewModels.
        shopInformation = intent.extras?.get(
            "shop_information"
        ) as ShopInformationV5?

        showInitialState()
        setupToolbar()

        // Without an accepted agreement the click only shows the error label and tints the
        // checkbox red. Otherwise it loads the summary for the intent's shop, or for the nearest
        // shop when none was passed.
        btnGoPayment.setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                if (agreementChecked) {
                    if (errorMessageLabel != null) {
                        hide(errorMessageLabel)
                    }
                    if (shopInformation == null) {
                        geoViewModel.loadSummary(nearestShopInformation.shopNumber)
                    } else {
                        geoViewModel.loadSummary(shopInformation?.shopNumber)
                    }
                } else {
                    if (errorMessageLabel != null) {
                        show(errorMessageLabel)
                    }
                    if (checkbox != null) {
                        CompoundButtonCompat.setButtonTintList(
                            checkbox,
                            ContextCompat.getColorStateList(context, R.color.red_error)
                        )
                    }
                }
            }
        }

        // The current screen is finished before the QR scanner opens.
        btnGoScanQR.setOnClickListener {
            finish()
            startActivity(TakeAndGoScanQRCodeActivity.createIntent(this))
        }

        // Observers are registered before the agreement state is loaded, so the state emitted by
        // the load reaches the agreement observer.
        observeViewModels()
        agreementViewModel.loadAgreementState()
    }

    private fun messageValue(messages: TakeAndGoMessages): String? {
        return messages.value
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).setOnClickListener {
            finish()
        }
    }

    /**
     * Removes the listener registered by startLocationUpdates, if any.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationSubscription?.let { localizationHelper.removeLocationUpdates(this, it) }
    }

    /**
     * Permission is checked again on every resume, so location updates restart when the user comes
     * back to the screen.
     */
    override fun onResume() {
        super.onResume()
        checkLocationPermission()
    }

    /**
     * Called only from checkLocationPermission, after it has found fine or coarse location
     * granted.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Drops any earlier subscription so repeated resumes do not stack several listeners.
        locationSubscription?.let { localizationHelper.removeLocationUpdates(this, it) }
        val locationRequest = LocationRequest().apply {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            // Asks for a fix roughly every five seconds.
            setInterval(5000L)
        }
        locationSubscription = localizationHelper.requestLocationUpdates(
            this,
            locationRequest,
            object : LocalizationHelper.LocationListener {
                override fun onLocationChanged(location: DeviceLocation) {
                    // The view model gets the point before currentLocation is updated with the
                    // same coordinates.
                    geoViewModel.updateLocation(
                        GeoPoint(location.latitude, location.longitude)
                    )
                    currentLocation.latitude = location.latitude
                    currentLocation.longitude = location.longitude
                }
                override fun onLocationError(message: String?) {

                }
            })
    }

    private fun showInitialState() {
        // Text comes from the downloaded message list; if that entry is missing, the button
        // receives null text.
        btnGoScanQR.text = takeAndGoMessagesHelper.getListMessages()?.firstOrNull { it.id == SNG_GEO_OFF_BUTTON_SCAN_QR.type }?.value
        txt_description.text = getString(R.string.txt_snow_qr_description)
        image_scan.setImageResource(R.drawable.qr)
        txt_title.text = getString(R.string.take_and_go_scan_qr_code)

        // Invisible rather than hidden, so these views keep their layout space until a shop state
        // shows them.
        invisible(btnGoPayment)
        invisible(agreements_list)
    }

    private fun checkLocationPermission() {
        if (shopInformation == null) {
            // The GPS screen opens only when both fine and coarse permissions are denied; either
            // one being granted is enough to request updates.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_DENIED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_DENIED
            ) {
                hide(group_components)
                show(loader)
                finish()
                startActivity(TakeAndGoGpsActivity.createIntent(this))
            } else {
                startLocationUpdates()
            }
        }
    }

    /**
     * Also hides the agreements list. The subscription reference is kept, so a later start or
     * onDestroy removes it again.
     */
    private fun stopLocationUpdates() {
        locationSubscription?.let { localizationHelper.removeLocationUpdates(this, it) }
        hide(agreements_list)
    }

    private fun observeViewModels() {
        if (shopInformation == null) {
            // Distance in metres up to which the nearest shop counts as the one the user is in
            val maxDistance = takeAndGoMessagesHelper.getListMessages()?.firstOrNull {
                it.id == "SNG_geo_distance"
            }?.value ?: "2000"
            // Each emission ranks at most the first three shops by straight-line distance from
            // currentLocation. A shop without coordinates is placed at latitude and longitude
            // zero.
            geoViewModel.nearbyShops().observe(this, Observer { shopsNearby ->
                show(group_components)

                if (!shopsNearby.isNullOrEmpty()) {
                    shopsNearby
                        .take(3)
                        .map {
                            val shopLocation = Location("B")
                            shopLocation.latitude = it.shopLocation?.latitude ?: 0.0
                            shopLocation.longitude = it.shopLocation?.longitude ?: 0.0

                            GeoLocationShop(
                                it,
                                currentLocation.distanceTo(shopLocation)
                            )
                        }
                        .run {
                            // Example: with a threshold of "2000" and shops at 1500 m and 2500 m,
                            // the 1500 m shop wins and 1500 is at most 2000, so the in-shop state
                            // is shown.
                            minByOrNull {
                                it.distance
                            } ?: first()
                        }.run {
                            // Falls back to the first nearby shop when the nearest entry carries
                            // no shop information.
                            nearestShopInformation = shopInformationV5 ?: shopsNearby.first()
                            // The threshold text must parse as a float; toFloat throws otherwise.
                            if (distance <= maxDistance.toFloat()) {
                                showInShopState(shopInformationV5)
                            } else {
                                showNearShopState(shopInformationV5)
                            }
                        }
                }
            })
        } else {
            // A shop passed in the intent skips ranking altogether and is treated as the shop the
            // user is in.
            show(group_components)
            showInShopState(shopInformation)
        }

        geoViewModel.summary().observe(this, Observer { takeAndGo ->
             takeAndGo?.let {
                 // Alcohol purchases first create an order, and the order observer below leads to
                 // age verification; other summaries go straight to payments with the same shop
                 // used for the summary.
                 if (it.hasAlcohol) {
                     CoroutineScope(Dispatchers.Main).launch {
                         if (shopInformation == null) {
                             geoViewModel.createOrder(nearestShopInformation.shopNumber)
                         } else {
                             geoViewModel.createOrder(shopInformation?.shopNumber)
                         }
                     }
                 } else {
                     finish()
                     if (shopInformation == null) {
                         startActivity(
                             TakeAndGoPaymentsActivity.createIntent(
                                 this, it, nearestShopInformation
                             )
                         )
                     } else {
                         shopInformation?.let { shopInformation ->
                             startActivity(
                                 TakeAndGoPaymentsActivity.createIntent(
                                     this, it, shopInformation
                                 )
                             )
                         }
                     }
                 }
             }
        })

        // Reached after createOrder emits an order; the current screen finishes before age
        // verification starts.
        geoViewModel.order().observe(this, Observer { takeAndGo ->
            takeAndGo?.let {
                finish()
                startActivity(TakeAndGoVerificationAgeActivity.createIntent(this, it))
            }
        })

        // Every operation state except the default branch stops location updates, so no further
        // fixes reach the view model once a request has started.
        geoViewModel.operation().observe(this, Observer { travoEvent ->
            when (travoEvent.state) {
                OperationState.WORKING -> {
                    stopLocationUpdates()
                    showLoader()
                }

                OperationState.SUCCESS -> {
                    stopLocationUpdates()
                }

                OperationState.FAILED -> {
                    stopLocationUpdates()
                    // Restores the layout and hides the loader, then shows the message in a
                    // snackbar.
                    showError(travoEvent.message)
                }

                else -> {

                }
            }
        })

        // Any state other than Checked counts as accepted; Checked with a null value counts as not
        // accepted. The agreement list is built only when the result is not accepted.
        agreementViewModel
            .agreementState()
            .observe(this, Observer<AgreementViewModel.AgreementState> { agreementState ->
                agreementChecked = when(agreementState) {
                    is AgreementViewModel.AgreementState.Checked -> {
                        agreementState.value ?: false
                    }
                    else -> {
                        true
                    }
                }
                if (!agreementChecked) {
                    showAgreements(agreementChecked)
                }
            })
    }

    /**
     * Shows the agreement list and payment button. Title and service text come from the message
     * list, and the description shows the shop's street and city in bold.
     */
    private fun showInShopState(shopInformationV5: ShopInformationV5?) {
        findViewById<TextView>(R.id.emoji).text = ""
        show(txt_enable_service)
        show(agreements_list)
        show(btnGoPayment)

        // Every message is scanned; if a type appears more than once, the last match sets the
        // text.
        takeAndGoMessagesHelper.getListMessages()?.let { listmessages ->
            listmessages.forEach { messages ->
                getMessageById(messages.id)?.let { messageType ->
                    when (messageType) {
                        SNG_ONBOARDING_SERVICE_ACTIVATION_SUCCESS_DESCRIPTION -> {
                            txt_enable_service.text = messageValue(messages)
                        }
                        SNG_GEO_ON_IN_SHOP -> {
                            txt_title.text = messageValue(messages)
                        }
                        else -> {

                        }
                    }
                }


            }
        }

        image_scan.setImageResource(R.drawable.go)
        txt_description.text = HtmlUtils.fromHtml(
            "<b>${shopInformationV5?.address?.street}, ${shopInformationV5?.address?.city}</b>"
        )
    }

    /**
     * Hides the payment button, the agreement list and the service text, so no purchase can start
     * until the user is within the threshold distance.
     */
    private fun showNearShopState(shopInformationV5: ShopInformationV5?) {
        hide(txt_enable_service)
        hide(btnGoPayment)
        hide(agreements_list)
        emoji.text = ""

        takeAndGoMessagesHelper.getListMessages()?.let { listmessages ->
            listmessages.forEach { messages ->
                getMessageById(messages.id)?.let { messageType ->
                    when (messageType) {
                        SNG_GEO_ON_NEAR_SHOP -> {
                            txt_title.text = messageValue(messages)
                        }
                        else -> {

                        }
                    }
                }
            }
        }

        image_scan.setImageResource(R.drawable.go)
        txt_description.text = HtmlUtils.fromHtml(
            "<b>${shopInformationV5?.address?.street}, ${shopInformationV5?.address?.city}</b>"
        )
    }

    /**
     * Shown while an operation is working; showError undoes the layout and loader changes.
     */
    private fun showLoader() {
        hide(groupAllLayout)
        hide(agreements_list)
        show(loader)
    }

    private fun showError(message: String?) {
        show(groupAllLayout)
        hide(loader)
        // A null message gives an empty snackbar.
        TSnackBarHelper.show(toolbar, message ?: "")
    }

    /**
     * Each change from the adapter updates agreementChecked at once and then accepts or declines
     * the agreement through the view model.
     */
    private fun showAgreements(agreementChecked: Boolean) {
        val agreementsAdapter = AgreementsAdapter(object : AgreementCallbacks {
            override fun onAgreementChanged(isChecked: Boolean) {
                this@TakeAndGoGeoLocationActivity.agreementChecked = isChecked
                if (this@TakeAndGoGeoLocationActivity.agreementChecked) {
                    agreementViewModel.acceptAgreement()
                } else {
                    agreementViewModel.declineAgreement()
                }
            }

            override fun onAgreementCleared() {

            }

        }, agreementChecked)

        // Only the first agreement-type message is shown. If there is none, the adapter is never
        // attached and the list stays empty.
        takeAndGoMessagesHelper.getListMessages()?.firstOrNull {
            it.id.equals(TakeAndGoMessageType.AGREEMENT_SCREEN_AGREEMENT.type)
        }?.let {
            // Cleared first so that repeated calls replace the single item instead of adding more.
            agreementMessages.clear()
            agreementMessages.add(it)
            agreementsAdapter.setItems(agreementMessages)
            findViewById<RecyclerView>(R.id.agreements_list).run {
                adapter = agreementsAdapter
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
