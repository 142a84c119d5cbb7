/*
 * Holds the fields of a dashboard action reply, read by Gson; blatterId and landingPageUrl are
 * filled from the JSON keys blatterCatalogId and landingPageId, not from their own names.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import com.google.gson.annotations.SerializedName

data class DashboardActionResponse(
        val articleId: String?,
        @SerializedName("blatterCatalogId")
        val blatterId: String?,
        @SerializedName("landingPageId")
        val landingPageUrl: String?,
        @SerializedName("productsUrl")
        val productsUrl: String?,
        val youtubeUrl: String?,
        val productId: Int,
        val couponId: Int,
        val marketingAutomationDocumentSlug: String?,
        val deepLinkUrls: List<String>?,
        val nextCardId: String?)
