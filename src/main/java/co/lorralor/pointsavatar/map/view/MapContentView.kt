/*
 * Draws the map screen: a Google Map showing the user's own location marker, one shop marker for
 * each pin that has a coordinate, and an extra friends marker where friends are checked in, plus a
 * loading indicator and an invisible recenter button. The camera state, user and location come
 * from view model StateFlows collected with the lifecycle, and the pins come from LiveData
 * observed as Compose state. Map and marker taps go back to the view model, which changes the
 * shared state that drives the next recomposition. A dark style is read once from a raw resource,
 * and a camera extension animates to a location at a fixed zoom.
 */
package co.lorralor.pointsavatar.map.view

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.composable.observeAsMutableState
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.TextPart
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.map.model.CombinedPinType
import co.lorralor.pointsavatar.map.viewmodel.MapViewModel
import co.lorralor.pointsavatar.root.view.SnackBarPartModel
import co.lorralor.pointsavatar.root.view.SnackBarType
import co.lorralor.pointsavatar.service.map.coordinate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import timber.log.Timber

/**
 * Zoom used by centerOnLocationWithAnimation, so every animated recenter lands at zoom 15 whatever
 * the current zoom is.
 */
private const val MAP_DEFAULT_ZOOM_LEVEL = 15f

@OptIn(MapsComposeExperimentalApi::class)
@SuppressLint("MissingPermission")
@Composable
fun MapContentView(mapViewModel: MapViewModel) {
    val currentLifecycleOwner = LocalLifecycleOwner.current
    // The effect below reads this holder's value once, when it starts, so the LiveData observer is
    // tied to the owner current at that moment.
    val lifecycleOwner = rememberUpdatedState(currentLifecycleOwner)

    val thumbnailViewSize = 40.dp
    val gradientMarkers = 50.dp
    val clientsMarkerSize = 30.dp
    val festivalMarkerSize = 36.dp
    // Above this many checked-in friends the friends marker uses a different anchor; the same
    // limit is also passed on as maxNumMarkers.
    val friendDisplayLimit = 4

    val context = LocalContext.current
    // Night mode is read from the context configuration, and a null resources chain yields false.
    val isDarkTheme = context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    // The style is loaded even in light theme, because the remembered properties below decide
    // whether to apply it.
    val mapStyle = loadMapStyle()
    // remember has no key, so isDarkTheme and the style are captured into the properties only on
    // first composition.
    val mapProperties by remember {
        mutableStateOf(
            MapProperties(
                isIndoorEnabled = true,
                mapType = MapType.NORMAL,
                mapStyleOptions = if (isDarkTheme) mapStyle else null
            )
        )
    }
    val mapUiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,
                mapToolbarEnabled = false,
                zoomControlsEnabled = false,
                myLocationButtonEnabled = false
            )
        )
    }

    // The Unit key runs this once per composition, registering a single observer. Every later
    // emission that is a non-empty Success while checkedInShop is null shows the banner again.
    LaunchedEffect(Unit) {
        // Show the info banner once pins are loaded and the user is not checked in anywhere.
        mapViewModel.pinDataWithFriendsResponse.observe(lifecycleOwner.value) { response ->
            if (response is Resource.Success && response.data.isNotEmpty() && mapViewModel.checkedInShop == null) {
                Timber.d("map info banner show")
                MainScreenDisplay.presentToast(
                    SnackBarPartModel(
                        titleParts = listOf(TextPart(R.string.map_play_games_info_toast_title)),
                        bodyParts = listOf(TextPart(R.string.map_play_games_info_toast_body)),
                        type = SnackBarType.INFO
                    )
                )
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // cameraPositionState must already be non-null here, because the !! below throws if it is
        // not.
        val cameraPositionState = mapViewModel.cameraPositionState.collectAsStateWithLifecycle().value
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState!!,
            properties = mapProperties,
            uiSettings = mapUiSettings
        ) {
            // MapEffect exposes the underlying GoogleMap so raw listeners can be installed. The
            // marker listener passes the currently visible bounds to onMarkerClicked, and its
            // Boolean result tells the map whether the click was consumed.
            MapEffect { googleMap ->
                googleMap.setOnMarkerClickListener { marker ->
                    mapViewModel.onMarkerClicked(
                        marker,
                        googleMap.projection.visibleRegion.latLngBounds
                    )
                }

                // Taps on empty map area, not on markers, are forwarded so the view model can
                // react to them.
                googleMap.setOnMapClickListener {
                    mapViewModel.handleMapClick()
                }
            }

            // User marker
            val userWithLocationResponse =
                mapViewModel.userWithLocationStateFlow.collectAsStateWithLifecycle()
            val currentLocation = userWithLocationResponse.value
            // The user marker needs both the user data in Success and a received location. While
            // either is missing, no user marker is drawn.
            if (currentLocation is Resource.Success) {
                val userLocation = mapViewModel.receivedLocationState.collectAsStateWithLifecycle().value
                if (userLocation != null) {
                    Timber.d("update of user location view marker")
                    // one marker on map = location of the user
                    MarkerComposable(
                        state = MarkerState(position = userLocation),
                        onClick = {
                            Timber.d("marker clicked")
                            false
                        },
                    ) {
                        // currentLocation was smart-cast to Success above, so data is read
                        // directly to build the marker's content.
                        val user = currentLocation.data
                        UserLocationMarkerContent(user, thumbnailViewSize)
                    }
                }
            }

            // Features markers
            val markersDataWithFriendsResponse =
                mapViewModel.pinDataWithFriendsResponse.observeAsMutableState().value
            // Only Success draws pins. Failure and Loading just log, so the map shows no shop
            // markers during those states.
            when (markersDataWithFriendsResponse) {
                is Resource.Failure -> {
                    Timber.d("error map pins Code: ${markersDataWithFriendsResponse.statusCode}, message: ${markersDataWithFriendsResponse.errorMessage}")
                }
                is Resource.Loading -> {
                    Timber.d("loading map pins")
                }
                is Resource.Success -> {
                    val allPins = markersDataWithFriendsResponse.data
                    for (share in allPins) {
                        // Shops whose coordinate is null are skipped entirely, getting neither a
                        // friends marker nor a shop marker.
                        val pin = share.shop.coordinate
                        if (pin != null) {
                            if (share.checkedInFriends.isNotEmpty()) {
                                // The comparison is strict. With 4 friends this is false; with 5
                                // it is true.
                                val overflowFromSplit = share.checkedInFriends.size > friendDisplayLimit
                                val anchorPoint = when {
                                    // The anchor is the point of the marker image placed on the
                                    // coordinate. With 5 friends, (0.5, 0.0) pins the top-centre,
                                    // so the image hangs directly below. With 3 friends, y = -0.1
                                    // puts the anchor a tenth of the image height above its top
                                    // edge, shifting the image slightly further down.
                                    overflowFromSplit -> Offset(0.5f, 0.0f)
                                    else -> Offset(0.5f, -0.1f)
                                }
                                // The tag carries the pin and its type on the underlying Marker.
                                // Returning false from onClick leaves the click unconsumed, so the
                                // map's default marker handling still runs.
                                MarkerComposable(
                                    state = MarkerState(position = pin),
                                    anchor = anchorPoint,
                                    tag = CombinedPinType.CHECKED_IN_USERS(share),
                                    onClick = {
                                        mapViewModel.changePinState(share, CombinedPinType.CHECKED_IN_USERS(share))
                                        Timber.d("OverlappingItemsRow marker clicked")
                                        false
                                    },
                                ) {
                                    // The same limit and sizes feed the content, so changing
                                    // friendDisplayLimit affects both the drawing and the anchor
                                    // choice above.
                                    CheckedInFriendsMarkerContent(
                                        pinData = share,
                                        maxNumMarkers = friendDisplayLimit,
                                        buttonSize = gradientMarkers,
                                        mapMarkerSize = thumbnailViewSize
                                    )
                                }
                            }
                            // The shop marker is shown even if someone checked in
                            MarkerComposable(
                                state = MarkerState(position = pin),
                                onClick = {
                                    mapViewModel.changePinState(share, CombinedPinType.SHOP(share))
                                    Timber.d("rn marker clicked")
                                    return@MarkerComposable false
                                },
                            ) {
                                // This is drawn at the same position as any friends marker, so a
                                // shop with friends checked in has two overlapping markers.
                                ShopMarkerContent(
                                    share,
                                    festivalMarkerSize,
                                    clientsMarkerSize
                                )
                            }
                        }
                    }
                }
            }
        }
        // The same LiveData is observed a second time outside the map, so the progress indicator
        // can overlay the map while the pins are in Loading.
        val pinDataWithFriendsResponse =
            mapViewModel.pinDataWithFriendsResponse.observeAsMutableState().value
        if (pinDataWithFriendsResponse is Resource.Loading) {
            ClientsProgressIndicator(
                80.dp,
                padding = Paddings.mediumPlus
            )
        }

        // Button that centers the map on the user's location
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = Paddings.xLarge,
                    end = Paddings.xLarge / 2
                )
                .size(gradientMarkers),
            contentAlignment = Alignment.TopEnd
        ) {
            // The button has empty content and all four colours are transparent, which makes it an
            // invisible circular tap target at the top end. It is meant to sit over whatever is
            // drawn there, and it asks the view model to recenter.
            Button(
                onClick = {
                    mapViewModel.centerOnTheLocation()
                },
                shape = CircleShape,
                colors = ButtonColors(Color.Transparent, Color.Transparent, Color.Transparent, Color.Transparent),
                content = { },
                contentPadding = PaddingValues(0.dp)
            )
        }
    }
}

/**
 * Reads the dark style JSON from the raw resource once per composition lifetime. use closes the
 * reader after readText, and the parsed options are remembered so recompositions do not reread the
 * file.
 */
@Composable
private fun loadMapStyle(): MapStyleOptions {
    val context = LocalContext.current
    return remember {
        val stylingString = context.resources.openRawResource(R.raw.dark_map_style).bufferedReader().use { it.readText() }
        MapStyleOptions(stylingString)
    }
}

/**
 * Suspends until the camera animation finishes, so it must be called from a coroutine. The target
 * is built with newLatLngZoom at MAP_DEFAULT_ZOOM_LEVEL; for example, durationMs = 500 moves to
 * the location at zoom 15 over half a second.
 */
suspend fun CameraPositionState.centerOnLocationWithAnimation(location: LatLng, durationMs: Int) {
    animate(update = CameraUpdateFactory.newLatLngZoom(location, MAP_DEFAULT_ZOOM_LEVEL), durationMs = durationMs)
}
