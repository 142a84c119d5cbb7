/*
 * Holds a personalized dashboard payload as nested wrappers: data carries nullable display text
 * plus a reco branch, whose recommended object wraps the item list.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class IxleraPersonalizedResponse(
    val data: IxleraPersonalizedDataResponse,
) {
    data class IxleraPersonalizedDataResponse(
        val reco: IxleraPersonalizedDataRecoResponse,
        val cta: String?,
        val ctaUrl: String?,
        val header: String?,
        val content: String?,
        val analyticName: String?,
    ) {
        data class IxleraPersonalizedDataRecoResponse(
            val recommended: IxleraPersonalizedDataRecommendedResponse,
            val campaignId: String?
        ) {
            /**
             * Only the list wrapper here is non-null; campaignId one level up may be null.
             */
            data class IxleraPersonalizedDataRecommendedResponse(
                val data: List<DashboardIxleraPersonalizedResponse>
            )
        }
    }
}
