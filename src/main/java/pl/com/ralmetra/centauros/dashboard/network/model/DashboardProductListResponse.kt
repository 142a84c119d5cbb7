/*
 * Describes a dashboard product list entry: title, both card detail type codes and card details
 * are required, other text may be null.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardProductListResponse(
        val title: String,
        val subtitle: String?,
        val additionalDescription: String?,
        val checkbox: String?,
        val cardDetailsType: Int,
        val cardDetailsLayoutType: Int,
        val cardDetails: DashboardCardDetailsResponse)
