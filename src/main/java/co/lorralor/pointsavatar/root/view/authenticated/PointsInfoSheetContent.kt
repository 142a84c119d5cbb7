/*
 * Shows an info message in the points bottom sheet and hides the sheet when its button is clicked.
 * The title, body and button text come from the root view model's current BottomSheetPointsType.
 * Reading that state during composition makes the message recompose when the type changes.
 * PointsInfoBottomSheetContent wraps the class the same way the map sheet wrapper does, running
 * invoke inside the caller's column.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.IndicatorTitleSubtitleView
import co.lorralor.pointsavatar.common.view.circle.MessageType
import co.lorralor.pointsavatar.root.model.BottomSheetPointsType
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import kotlinx.coroutines.launch

internal class PointsInfoSheetContent(
  private val pointsInfoSheetScaffoldState: BottomSheetScaffoldState,
  private val authenticatedUserRootViewModel: AuthenticatedUserRootViewModel
) {

  @Composable
  operator fun ColumnScope.invoke() {
    // hide() is a suspend call, so the button's plain click callback needs this composition-bound
    // scope to launch it.
    val pointsInfoSheetScope = rememberCoroutineScope()
    // The delegated read subscribes this composable to pointsInfoDisplayState, so changing the
    // type redraws the texts.
    val pointsInfoDisplayData: BottomSheetPointsType by
        authenticatedUserRootViewModel.pointsInfoDisplayState
    // Copying to a local reads the state once, so all three text lookups in this pass come from
    // the same type value.
    val infoDisplayData = pointsInfoDisplayData
    // Bottom padding is applied before the horizontal padding, and the message is pinned to the
    // top start of the box.
    Box(
        modifier =
            Modifier.padding(bottom = Paddings.xLarge).padding(horizontal = Paddings.large),
        contentAlignment = Alignment.TopStart) {
          // getTitle, getBody and getButtonText return resource ids that stringResource resolves
          // in the current locale. The click only hides the sheet and leaves
          // pointsInfoDisplayState unchanged.
          IndicatorTitleSubtitleView(
              messageType = MessageType.INFO,
              title = stringResource(infoDisplayData.getTitle()),
              body = stringResource(infoDisplayData.getBody()),
              buttonTitle = stringResource(infoDisplayData.getButtonText()),
              Paddings.none,
              onClick = {
                pointsInfoSheetScope.launch { pointsInfoSheetScaffoldState.bottomSheetState.hide() }
              })
        }
  }
}

@Composable
internal fun ColumnScope.PointsInfoBottomSheetContent(
  pointsInfoSheetScaffoldState: BottomSheetScaffoldState,
  authenticatedUserRootViewModel: AuthenticatedUserRootViewModel
) = with(PointsInfoSheetContent(pointsInfoSheetScaffoldState, authenticatedUserRootViewModel)) { invoke() }
