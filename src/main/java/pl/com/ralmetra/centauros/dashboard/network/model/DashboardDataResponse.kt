/*
 * Holds the optional dashboard data sections, each null when absent. As a plain class rather than
 * a data class, it has no generated equals, copy or toString, so instances compare by identity.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

class DashboardDataResponse(
    val csr: DashboardCSRData?,
    val lottery: DashboardLotteryData?,
    val personalizedBrands: IxleraPersonalizedResponse?,
    val personalizedCategories: IxleraPersonalizedResponse?,
    val personalizedSpecialOffer: PersonalizedSpecialOfferResponse?,
    val personalizedRituals: PersonalizedSpecialOfferResponse?,
    val personalizedDocument: DashboardPersonalizedDocumentResponse?,
)
