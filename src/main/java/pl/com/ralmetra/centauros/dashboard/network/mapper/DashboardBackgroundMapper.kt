/*
 * Pulls the two gradient colors and the light-foreground flag from a home card response into the
 * domain card background model.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardCardBackground
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse

class DashboardBackgroundMapper @Inject constructor() {

    fun map(response: DashboardHomeCardResponse) = with(response) {
        DashboardCardBackground(gradientFirstColor, gradientSecondColor, isForegroundLight)
    }
}
