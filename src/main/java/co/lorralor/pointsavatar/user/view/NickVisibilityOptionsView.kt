/*
 * Shows a select-all checkbox row above CheckboxArea, with both backed by one view model. The row
 * reads allChecked from the view model and sends its changes back to it, so the view keeps no
 * state of its own.
 */
package co.lorralor.pointsavatar.user.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.user.viewmodel.NickVisibilityOptionsViewModel

@Composable
fun NickVisibilityOptionsView (
    nickVisibilityOptionsViewModel: NickVisibilityOptionsViewModel,
) {
    // Subscribes to the flow so that this view recomposes each time allChecked emits a new value.
    val allChecked by nickVisibilityOptionsViewModel.allChecked.collectAsState()
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.spacedBy(Paddings.small),
        horizontalAlignment = Alignment.Start
    ) {
        // One lambda passes the new checked value to setAllChecked, and the other reports the
        // click to checkAllClicked.
        ConditionWithCheckbox(
            context.resources.getString(R.string.select_all_checkbox),
            allChecked,
            { nickVisibilityOptionsViewModel.setAllChecked(it) },
            { nickVisibilityOptionsViewModel.checkAllClicked() }
        )
        CheckboxArea(nickVisibilityOptionsViewModel)
    }
}
