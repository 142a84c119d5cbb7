/*
 * Builds one dashboard capsule from a capsule response. Its redirect URL becomes a deep link,
 * tagged for analytics with the capsule's name.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import android.net.Uri

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CapsulesDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardCapsuleResponse

class DashboardCapsulesMapper @Inject constructor() {
    fun map(capsuleResponse: DashboardCapsuleResponse, index: Int): CapsulesDashboardElement.Capsule {
        // Rebuilding through Uri keeps any existing query and appends app_source=true after it, so
        // a redirect that already had one parameter ends up with two.
        val link = Uri.parse(capsuleResponse.redirectUrl).buildUpon()
            .appendQueryParameter("app_source", "true").build().toString()
        return CapsulesDashboardElement.Capsule(
            "",
            "",
            capsuleResponse.name,
            DashboardHomeAction.DeepLink(
                "",
                link,
                vibrateOnClick = false,
                sourceScreenType = object : IScreenType {
                    // These getters run on each read, so the type name is always "kapsulki-"
                    // followed by the capsule name, while the type id stays fixed.
                    override val typeName: String
                        get() = "kapsulki-${capsuleResponse.name}"
                    override val typeId: String
                        get() = "capsules"
                }
            ),
            index
        )
    }
}
