/*
 * Nests a personalized special offer: the outer data holds header, call-to-action and content
 * texts, an item list and a campaign block.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class PersonalizedSpecialOfferResponse(
	val data: IxleraPersonalizedDataRecommendedResponse
) {

	data class IxleraPersonalizedDataRecommendedResponse(
		val cta: String?,
		val ctaUrl: String?,
		val header: String?,
		val content: String?,
		val analyticName: String?,
		val data: List<DashboardIxleraPersonalizedResponse>,
		val reco: IxleraPersonalizedDataRecoResponse
	)

	data class IxleraPersonalizedDataRecoResponse(
		val campaignId: String?
	)
}
