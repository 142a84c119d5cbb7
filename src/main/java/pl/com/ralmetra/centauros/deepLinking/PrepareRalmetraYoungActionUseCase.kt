package pl.com.ralmetra.centauros.deepLinking

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.lorralor.LoadLorraLorAuthTokenUseCase

class PrepareRalmetraYoungActionUseCase @Inject constructor(
    val loadAuthTokenUseCase: LoadLorraLorAuthTokenUseCase
)  {

    /**
     * Loads the token on every call. A deep link opens it from no dashboard card, so the card id
     * is empty and no click vibration is asked for.
     */
    suspend operator fun invoke() = DeepLinkIntentResponse.DashboardAction(
        DashboardHomeAction.RalmetraYoung(
            dashboardCardId = "",
            authToken = loadAuthTokenUseCase.loadAuthToken(),
            vibrateOnClick = false
        )
    )
}
