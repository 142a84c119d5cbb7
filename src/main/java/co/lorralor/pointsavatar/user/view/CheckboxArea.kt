/*
 * Renders three labelled visibility checkboxes in a start-padded column, each bound to one
 * StateFlow of NickVisibilityOptionsViewModel. Data moves one way: the view model's flows are
 * collected as Compose state, so a checkbox redraws whenever its value changes, and a user toggle
 * goes back through the matching setter. Every checkbox also passes a second callback that calls
 * checkAllButtonStatus, so the view model can react when any of the three changes.
 */
package co.lorralor.pointsavatar.user.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.user.viewmodel.NickVisibilityOptionsViewModel

@Composable
fun CheckboxArea(nickVisibilityOptionsViewModel: NickVisibilityOptionsViewModel) {

    // collectAsState keeps subscribing while this composable stays in the composition, and each
    // new emission recomposes it with the fresh checked value.
    val showMeInRankingChecked by nickVisibilityOptionsViewModel.showMeInRankingChecked.collectAsState()
    val showMeOnTheMapChecked by nickVisibilityOptionsViewModel.showMeOnMapChecked.collectAsState()
    val showMeInSearchChecked by nickVisibilityOptionsViewModel.showMeInSearchChecked.collectAsState()
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .padding(start = Paddings.large),
        verticalArrangement = Arrangement.spacedBy(Paddings.small),
        horizontalAlignment = Alignment.Start
    ) {
        // Labels are read from string resources on every recomposition, so they follow the current
        // locale.
        ConditionWithCheckbox(
            context.resources.getString(R.string.show_in_rank_checkbox),
            showMeInRankingChecked,
            onCheckedChange = {
                nickVisibilityOptionsViewModel.setShowMeInRankingChecked(it)
            },
            additionalOnCheckedChange = {
                nickVisibilityOptionsViewModel.checkAllButtonStatus()
            }
        )

        ConditionWithCheckbox(
            context.resources.getString(R.string.show_on_the_map_checkbox),
            showMeOnTheMapChecked,
            onCheckedChange = {
                nickVisibilityOptionsViewModel.setShowMeOnMapChecked(it)
            },
            additionalOnCheckedChange = {
                nickVisibilityOptionsViewModel.checkAllButtonStatus()
            }
        )

        ConditionWithCheckbox(
            context.resources.getString(R.string.show_in_search_checkbox),
            showMeInSearchChecked,
            onCheckedChange = {
                nickVisibilityOptionsViewModel.setShowMeInSearchChecked(it)
            },
            additionalOnCheckedChange = {
                nickVisibilityOptionsViewModel.checkAllButtonStatus()
            }
        )

    }
}
