/*
 * Shows the map bottom sheet only while the root view model still holds a live map view model, and
 * passes that model to MapBottomSheetView. Profile clicks and the close action are wired back to
 * the root view model and the sheet state. The top-level MapsBottomSheetContent builds a
 * MapSheetContent and runs its ColumnScope invoke in the caller's column.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.lorralor.pointsavatar.map.view.MapBottomSheetView
import co.lorralor.pointsavatar.map.viewmodel.MapViewModel
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.lang.ref.WeakReference

/** This class offers a Composable content to a BottomSheetScaffold for Maps */
internal class MapSheetContent(
  private val authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
  private val mapSheetScaffoldState: BottomSheetScaffoldState) {

  /** Composable content of bottom sheet scoped from a Column */
  @Composable
  operator fun ColumnScope.invoke() {
    // The weak reference is read as lifecycle-aware Compose state, so publishing a new reference
    // recomposes this content.
    val weakModelRef: WeakReference<MapViewModel?> by
        authenticatedUserRootViewModel.mapViewModelWeakReference.collectAsStateWithLifecycle()
    // get() returns null once the map view model has been collected or was never set; then nothing
    // is drawn and only a debug line is logged.
    val mapViewModel = weakModelRef.get()
    mapViewModel?.let {
      // hide() is a suspend call, so the close click launches it in a scope tied to this
      // composition.
      val mapSheetScope = rememberCoroutineScope()
      Timber.d("map view model from root view")
      // On close, the hide animation is started and the pin data is cleared at once, without
      // waiting for the sheet to finish hiding.
      MapBottomSheetView(
          mapViewModel = it,
          onUserProfileClick = { user ->
            authenticatedUserRootViewModel.userDetailsState.value = user
          },
          onCloseClick = {
            mapSheetScope.launch { mapSheetScaffoldState.bottomSheetState.hide() }
            it.modifyPinDataState(null)
          })
    } ?: run { Timber.d("no map view model from root view") }
  }
}

/**
 * A new MapSheetContent is built on each recomposition; it holds nothing but its two constructor
 * values.
 */
@Composable
internal fun ColumnScope.MapsBottomSheetContent(
  authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
  mapsBottomSheetScaffoldState: BottomSheetScaffoldState
) = with(MapSheetContent(authenticatedUserRootViewModel, mapsBottomSheetScaffoldState)) { invoke() }
