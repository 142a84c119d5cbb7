/*
 * Copies the redirect URL and image URL of a redirect response into the domain DashboardRedirect,
 * with no other change.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardRedirect
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardRedirectResponse

class DashboardRedirectMapper @Inject constructor() {

    operator fun invoke(response: DashboardRedirectResponse) = DashboardRedirect(
        redirectUrl = response.redirectUrl,
        imageUrl = response.imageUrl
    )
}
