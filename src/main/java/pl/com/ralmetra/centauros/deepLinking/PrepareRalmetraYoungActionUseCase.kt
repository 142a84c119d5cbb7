package pl.com.ralmetra.centauros.deepLinking

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.lorralor.LoadLorraLorAuthTokenUseCase

class PrepareRalmetraYoungActionUseCase @Inject constructor(
    val loadAuthTokenUseCase: LoadLorraLorAuthTokenUseCase
)  {

    /**
     * Loads the token on every call, and needsRegistration is always false.
     */
    suspend operator fun invoke() = DeepLinkIntentResponse.DashboardAction(
        DashboardHomeAction.RalmetraYoung(
            redirectUrl = "",
            token = loadAuthTokenUseCase.loadAuthToken(),
            needsRegistration = false
        )
    )
}
