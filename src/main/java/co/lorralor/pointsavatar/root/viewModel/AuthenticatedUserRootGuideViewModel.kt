/*
 * Holds which guide step is current, as a flow, along with Compose state for a mask's offset and
 * size and the heights of the top and bottom bars; `goToView` is the only method and just replaces
 * the current step.
 */
package co.lorralor.pointsavatar.root.viewModel

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class AuthenticatedUserRootGuideViewModel @Inject constructor(
): BaseViewModel() {
    /**
     * Starts as null, meaning no step, until `goToView` is called.
     */
    val currentView = MutableStateFlow<AuthenticatedUserCurrentGuide?>(null)

    val maskOffset: MutableState<MaskOffset> = mutableStateOf(MaskOffset(0f, 0f))
    val maskSize: MutableFloatState = mutableFloatStateOf(140f)

    /**
     * Both heights start at 0.dp and keep that value until a caller writes a measured height.
     */
    val bottomNavBarHeight: MutableState<Dp> = mutableStateOf(0.dp)
    val topBarHeight: MutableState<Dp> = mutableStateOf(0.dp)

    /**
     * Any step may follow any other, since no order is checked; setting a value equal to the
     * current one does not re-emit, because StateFlow skips equal values.
     */
    fun goToView(view: AuthenticatedUserCurrentGuide) {
        currentView.value = view
    }
}
