/*
 * Draws a podium for the top three scores from a state flow collected with lifecycle awareness,
 * and renders nothing while the info or its first-place points are null. Places run left to right
 * as second, first, third, each a quarter of the screen width wide, with weighted spacers between
 * them.
 */
package co.lorralor.pointsavatar.rank.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.rank.model.PodiumPlacesInfo
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun PodiumView(podiumPlacesInfoStateFlow: MutableStateFlow<PodiumPlacesInfo?>) {

    val configuration = LocalConfiguration.current
    // A 360dp-wide screen gives each place 90dp.
    val width = configuration.screenWidthDp.dp / 4

    val podiumPlacesInfo by podiumPlacesInfoStateFlow.collectAsStateWithLifecycle()

    podiumPlacesInfo?.let { value ->

        val firstPlacePoints = value.firstPlacePoints ?: return

        // Bottom alignment puts every place on the row's bottom edge.
        Row(
            modifier =
                Modifier
                    .background(MaterialTheme.clientColorsPalette.lightYellowFixed)
                    .fillMaxWidth()
                    .padding(vertical = Paddings.medium),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom,
        ) {
            // With all places present, the spacer weights run 2, 1, 1, 2 and split the leftover
            // width into sixths; a missing second place also drops the spacer that follows it.
            Spacer(modifier = Modifier.weight(2f))
            podiumPlacesInfo?.let { internalValue ->
                internalValue.secondPlacePoints?.let { secondPlacePoints ->
                    PodiumPlaceView(PodiumPlace.SECOND, width, secondPlacePoints)
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            PodiumPlaceView(PodiumPlace.FIRST, width, firstPlacePoints)
            Spacer(modifier = Modifier.weight(1f))
            podiumPlacesInfo?.let { internalValue ->
                internalValue.thirdPlacePoints?.let { thirdPlacePoints ->
                    PodiumPlaceView(PodiumPlace.THIRD, width, thirdPlacePoints)
                }
            }
            Spacer(modifier = Modifier.weight(2f))
        }
    }
}
