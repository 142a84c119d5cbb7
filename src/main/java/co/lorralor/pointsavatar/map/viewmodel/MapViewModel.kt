/*
 * Holds the map screen's state as StateFlows, SharedFlows and LiveData written from
 * viewModelScope. A Granted location permission event starts user-info loading and one location
 * collection. The first fix creates the camera and starts one pin load. Each later fix
 * re-evaluates check-in for an open shop pin. Marker taps choose a pin and its type; the shop type
 * computes the check-in status and loads AR games. Check-in status is also written by three init
 * collectors. checkedInShop is shared state filled from user info, check-in results and loaded
 * pins, and it outranks distance when a status is computed.
 */
package co.lorralor.pointsavatar.map.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.lorralor.pointsavatar.common.location.distanceInMetersTo
import co.lorralor.pointsavatar.common.model.ARGame
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage
import co.lorralor.pointsavatar.common.model.error.MapFailurePlace
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseDataTransfer
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.dataProvider.BitmapProvider
import co.lorralor.pointsavatar.dataProvider.LocationDataProvider
import co.lorralor.pointsavatar.dataProvider.MapsProcessedDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.ARGamesDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.MapDataProvider
import co.lorralor.pointsavatar.map.model.ArGamesPermissionEvent
import co.lorralor.pointsavatar.map.model.CheckInStatus
import co.lorralor.pointsavatar.map.model.CombinedMarkerStatus
import co.lorralor.pointsavatar.map.model.CombinedPinType
import co.lorralor.pointsavatar.map.model.LocationPermissionEvent
import co.lorralor.pointsavatar.map.model.MapError
import co.lorralor.pointsavatar.map.model.ShopWithCheckedInFriends
import co.lorralor.pointsavatar.service.map.Shop
import co.lorralor.pointsavatar.service.map.coordinate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The map screen: the user's location and marker, the shops with the friends checked in there,
 * the chosen pin with its AR games, and the check-in into a shop close enough.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    private val authenticationAndTokenDataProvider: AuthenticationAndTokenDataProvider,
    private val dashboardDataProvider: DashboardDataProvider,
    private val locationDataProvider: LocationDataProvider,
    private val mapsProcessedDataProvider: MapsProcessedDataProvider,
    private val mapDataProvider: MapDataProvider,
    private val bitmapProvider: BitmapProvider,
    private val arGamesDataProvider: ARGamesDataProvider,
) : BaseViewModel() {

    /**
     * Evaluated once at construction and never rechecked.
     */
    val areGoogleServicesAvailable: Boolean = mapDataProvider.isGooglePlayServicesAvailable()

    val storedPermissionState = MutableStateFlow<LocationPermissionEvent?>(null)
    val arGamesPermissionState = MutableStateFlow<ArGamesPermissionEvent?>(null)

    /**
     * Seeded from the provider's stored fix, so a recreated view model has a location before any
     * update arrives.
     */
    val receivedLocationState = MutableStateFlow(locationDataProvider.lastStoredLocation)
    /**
     * Stays null until the first fix; onLocationReceived creates it once.
     */
    val cameraPositionState = MutableStateFlow<CameraPositionState?>(null)
    /**
     * Has no replay, so a centring request emitted while nothing collects is dropped.
     */
    val centerLocationWithDuration = MutableSharedFlow<Int>()

    /** The user with the map's state: a Failure placed at NO_LOCATION_PERMISSIONS without location. */
    val userWithLocationStateFlow = MutableStateFlow<Resource<UserModel>>(Resource.Loading())

    /**
     * Written only from viewModelScope, which runs on the main thread as LiveData's value setter
     * requires.
     */
    val pinDataWithFriendsResponse = MutableLiveData<Resource<List<ShopWithCheckedInFriends>>>(Resource.Loading())
    val pinDataState = MutableStateFlow<ShopWithCheckedInFriends?>(null)
    val combinedPinType = MutableStateFlow<CombinedPinType<ShopWithCheckedInFriends>?>(null)

    val arGamesResponse = MutableLiveData<Resource<List<ARGame>>>(Resource.Loading())
    val viewCheckInStatus = MutableStateFlow<CheckInStatus>(CheckInStatus.ReadyToCheckIn)
    var checkedInShop: Shop? = null
        private set

    /**
     * Any status other than KEEP_DATA lets the next fix load pins again; setCombinedMarkerStatus
     * is how a caller asks for that.
     */
    private var combinedMarkerStatus = CombinedMarkerStatus.START
    private var locationJob: Job? = null
    private var pinsJob: Job? = null

    init {
        viewModelScope.launch {
            // While location is revoked, the user flow keeps the Failure set by handlePermission.
            // When the user is checked in at a shop number that differs from the stored shop, the
            // shop is looked up again among the loaded pins. That gives null if the pins have not
            // arrived yet, and loadPins fills the gap later.
            dashboardDataProvider.userInfo.collect { user ->
                if (storedPermissionState.value != LocationPermissionEvent.Revoked) userWithLocationStateFlow.value = user
                if (user is Resource.Success && user.data.isCheckedInShop) {
                    val shopNumber = user.data.lastCheckIn?.shopNumber
                    if (checkedInShop?.shopNumber != shopNumber) checkedInShop = checkedInPinShop(pinDataWithFriendsResponse.value)
                }
            }
        }
        viewModelScope.launch {
            // A Success without data clears checkedInShop and returns to ReadyToCheckIn. A Failure
            // both shows the failure status and emits an error, mapped by place code.
            arGamesDataProvider.checkInStatus.collect { status ->
                when (status) {
                    is Resource.Success -> {
                        checkedInShop = status.data
                        viewCheckInStatus.value = status.data?.let { CheckInStatus.Success(it) } ?: CheckInStatus.ReadyToCheckIn
                    }
                    is Resource.Failure -> {
                        viewCheckInStatus.value = CheckInStatus.Failure(status.errorMessage, status.statusCode, status.placeCode)
                        errorMessageFlow.emit(CombinedErrorData(assignInternalErrorCodeFrom(status.placeCode), status))
                    }
                    is Resource.Loading -> {}
                }
            }
        }
        viewModelScope.launch {
            // The initial null event matches neither branch. Granted only restores a status that
            // was NoPermissions, and only while a pin is selected.
            arGamesPermissionState.collect { event ->
                if (event is ArGamesPermissionEvent.Revoked) {
                    viewCheckInStatus.value = CheckInStatus.NoPermissions(event.missingPermissions)
                } else if (event == ArGamesPermissionEvent.Granted && viewCheckInStatus.value is CheckInStatus.NoPermissions) {
                    pinDataState.value?.let { viewCheckInStatus.value = checkInStatusFor(it.shop) }
                }
            }
        }
    }

    fun setCombinedMarkerStatus(status: CombinedMarkerStatus) {
        combinedMarkerStatus = status
    }

    /**
     * Granted starts the location updates, the user's data and the pins around the user; Revoked
     * stops them and puts the user's state at the missing permission.
     */
    fun handlePermission(event: LocationPermissionEvent, context: Context) {
        // Stored before acting, so the user-info collector already sees Revoked and won't
        // overwrite the Failure written below.
        storedPermissionState.value = event
        when (event) {
            LocationPermissionEvent.Granted -> {
                viewModelScope.launch { dashboardDataProvider.getUserInfo() }
                startLocationUpdates()
            }
            LocationPermissionEvent.Revoked -> {
                stopLocationUpdates()
                userWithLocationStateFlow.value =
                    Resource.Failure(null, 0, MapFailurePlace.NO_LOCATION_PERMISSIONS.raw)
            }
        }
    }

    private fun startLocationUpdates() {
        // A second Granted while a collection is running does not start another one.
        if (locationJob?.isActive == true) return
        locationJob = viewModelScope.launch {
            // Every location Failure is reported under LOCATION_UPDATES, including the provider's
            // no-providers failure placed at NO_LOCATION_PERMISSIONS.
            locationDataProvider.locationUpdates().collect { location ->
                when (location) {
                    is Resource.Success -> onLocationReceived(location.data)
                    is Resource.Failure -> errorMessageFlow.emit(CombinedErrorData(MapError.LOCATION_UPDATES.raw, location))
                    is Resource.Loading -> {}
                }
            }
        }
    }

    private fun onLocationReceived(location: LatLng) {
        // Kept in the provider, so a later view model starts from this fix.
        locationDataProvider.lastStoredLocation = location
        receivedLocationState.value = location
        // The camera is created only on the first fix, at the stored zoom; later fixes don't move
        // it.
        if (cameraPositionState.value == null) {
            cameraPositionState.value = CameraPositionState(
                CameraPosition.fromLatLngZoom(location, mapsProcessedDataProvider.storedZoomLevel)
            )
        }
        // Pins load once, on the first fix after START or after a reset through
        // setCombinedMarkerStatus; moving doesn't reload them.
        if (combinedMarkerStatus != CombinedMarkerStatus.KEEP_DATA) {
            combinedMarkerStatus = CombinedMarkerStatus.KEEP_DATA
            loadPins(location)
        }
        // Walking into range of an open shop pin flips TooFar to CheckInAvailable without another
        // tap.
        pinDataState.value?.let { pin ->
            if (combinedPinType.value is CombinedPinType.SHOP) viewCheckInStatus.value = checkInStatusFor(pin.shop)
        }
    }

    private fun loadPins(location: LatLng) {
        // Cancelling the previous collection leaves only one pin stream writing to the state.
        pinsJob?.cancel()
        pinsJob = viewModelScope.launch {
            mapsProcessedDataProvider.getPinDataWithFriends(viewModelScope, location).collect { pins ->
                if (checkedInShop == null) checkedInShop = checkedInPinShop(pins)
                pinDataWithFriendsResponse.value = pins
                if (pins is Resource.Failure) {
                    errorMessageFlow.emit(CombinedErrorData(assignInternalErrorCodeFrom(pins.placeCode), pins))
                }
            }
        }
    }

    /** The shop of the loaded pins where the user is checked in (her last check-in's), if both have come. */
    private fun checkedInPinShop(pins: Resource<List<ShopWithCheckedInFriends>>?): Shop? {
        // Returns null when user info isn't a Success or the user isn't checked in. It also
        // returns null when the pins aren't a Success or no pin matches. For example, a last
        // check-in at shop 12 with pins for shops 7 and 12 returns shop 12.
        val user = (dashboardDataProvider.userInfo.value as? Resource.Success)?.data?.takeIf { it.isCheckedInShop } ?: return null
        return (pins as? Resource.Success)?.data?.firstOrNull { it.shop.shopNumber == user.lastCheckIn?.shopNumber }?.shop
    }

    fun stopLocationUpdates() {
        // Cancelling the job detaches the provider's listener through its awaitClose; the provider
        // call also removes the listener it tracks.
        locationJob?.cancel()
        locationJob = null
        locationDataProvider.stopLocationUpdates()
    }

    fun centerOnTheLocation() {
        // Asks the view to centre with a 1000 ms animation.
        viewModelScope.launch { centerLocationWithDuration.emit(CENTER_ANIMATION_DURATION_MS) }
    }

    /**
     * The app's error code for the place a map request failed at.
     */
    fun assignInternalErrorCodeFrom(placeCode: Int?): InternalCodeWithLocalizedMessage = when (placeCode) {
        // Map failure places become the app's error codes; a null or unknown place becomes
        // UNASSIGNED.
        MapFailurePlace.SHOPS.raw -> MapError.SHOP.raw
        MapFailurePlace.CHECKED_IN_USERS.raw -> MapError.USERS_IN_SHOP.raw
        MapFailurePlace.NO_LOCATION_PERMISSIONS.raw -> MapError.REVOKED_LOCATION_PERMISSION.raw
        MapFailurePlace.CHECK_IN_ERROR.raw, MapFailurePlace.CHECK_OUT_ERROR.raw -> MapError.CANNOT_CHECK_IN.raw
        else -> MapError.UNASSIGNED.raw
    }

    /**
     * The map's one marker listener (it replaces the markers' own click handlers): keeps the zoom the user chose and
     * opens the sheet of the shop pin at the tapped marker's place: its friends checked in for the friends' marker (its tag), else the shop.
     */
    fun onMarkerClicked(marker: Marker, bounds: LatLngBounds): Boolean {
        // The current zoom is saved first, so the next camera the view model creates uses it.
        cameraPositionState.value?.let { mapsProcessedDataProvider.storedZoomLevel = it.position.zoom }
        (pinDataWithFriendsResponse.value as? Resource.Success)?.data?.firstOrNull { it.shop.coordinate == marker.position }
            ?.let { changePinState(it, if (marker.tag is CombinedPinType.CHECKED_IN_USERS<*>) CombinedPinType.CHECKED_IN_USERS(it) else CombinedPinType.SHOP(it)) }
        // Returning false keeps the Maps default marker behaviour of centring on the marker and
        // showing its info window.
        return false
    }

    fun handleMapClick() {
        // Clears both the selected pin and its type.
        modifyPinDataState(null)
    }

    fun modifyPinDataState(pinData: ShopWithCheckedInFriends?) {
        pinDataState.value = pinData
        // A non-null pin keeps the current type.
        if (pinData == null) combinedPinType.value = null
    }

    fun changePinState(pinData: ShopWithCheckedInFriends, type: CombinedPinType<ShopWithCheckedInFriends>) {
        // The type is written first, so anything reading pinDataState already finds the matching
        // type.
        combinedPinType.value = type
        pinDataState.value = pinData
        // The friends type leaves the check-in status and AR games as they were.
        if (type is CombinedPinType.SHOP) {
            viewCheckInStatus.value = checkInStatusFor(pinData.shop)
            loadARGames()
        }
    }

    /**
     * Checks are taken in order. First, a check-in anywhere gives Success with that shop, even for
     * another pin. Then revoked AR permissions give NoPermissions. A missing fix or shop
     * coordinate gives TooFar. Last comes distance: for example, 150 m or exactly 200 m give
     * CheckInAvailable, while 250 m gives TooFar.
     */
    private fun checkInStatusFor(shop: Shop): CheckInStatus {
        val checkedIn = checkedInShop
        if (checkedIn != null) return CheckInStatus.Success(checkedIn)
        val permissions = arGamesPermissionState.value
        if (permissions is ArGamesPermissionEvent.Revoked) return CheckInStatus.NoPermissions(permissions.missingPermissions)
        val location = receivedLocationState.value ?: return CheckInStatus.TooFar
        val shopLocation = shop.coordinate ?: return CheckInStatus.TooFar
        return if (location.distanceInMetersTo(shopLocation) <= CHECK_IN_RADIUS_IN_METERS) CheckInStatus.CheckInAvailable else CheckInStatus.TooFar
    }

    fun loadARGames() {
        viewModelScope.launch {
            // Each call starts a new collection that writes every emission and reports a Failure
            // under AR_GAMES.
            arGamesDataProvider.arGames().collect { games ->
                arGamesResponse.value = games
                if (games is Resource.Failure) errorMessageFlow.emit(CombinedErrorData(MapError.AR_GAMES.raw, games))
            }
        }
    }

    fun callCheckIn(shop: Shop) {
        // Without a fix, the call does nothing and the status is unchanged.
        val location = receivedLocationState.value ?: return
        // The outcome arrives through the checkInStatus collector in init, which replaces this
        // loading status.
        viewCheckInStatus.value = CheckInStatus.LoadingCheckIn
        viewModelScope.launch {
            // Without a user id, nothing is sent.
            val userId = authenticationAndTokenDataProvider.getUserDataForEvents()?.userId ?: return@launch
            arGamesDataProvider.checkIn(shop, location, userId)
        }
    }

    fun sendHoursExpandedViewFirebaseEvent(shop: Shop) {
        viewModelScope.launch {
            val userId = authenticationAndTokenDataProvider.getUserDataForEvents()?.userId ?: return@launch
            // Sends the user id, the shop number and the local time as a string without a zone;
            // without a user id, nothing is sent.
            FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData("ryoung_store_hours_expanded", Bundle().apply {
                putLong("user_id", userId)
                putInt("store_id", shop.shopNumber)
                putString("timestamp", LocalDateTime.now().toString())
            })
        }
    }

    override fun onCleared() {
        // The provider's listener is removed before the scope is cancelled.
        stopLocationUpdates()
        super.onCleared()
    }

    companion object {
        private const val CENTER_ANIMATION_DURATION_MS = 1000
        /**
         * The distance limit used by checkInStatusFor; a distance equal to it still counts as in
         * range.
         */
        private const val CHECK_IN_RADIUS_IN_METERS = 200f
    }
}
