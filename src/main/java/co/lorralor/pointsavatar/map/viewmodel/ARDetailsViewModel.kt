/*
 * Holds three Compose state paddings, each starting at zero dp, that composables can read and
 * update for the spark elements.
 */
package co.lorralor.pointsavatar.map.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel

class ARDetailsViewModel: BaseViewModel() {

    var sparkPadding = mutableStateOf(0.dp)

    var spark2Padding = mutableStateOf(0.dp)

    var spark3Padding = mutableStateOf(0.dp)
}
