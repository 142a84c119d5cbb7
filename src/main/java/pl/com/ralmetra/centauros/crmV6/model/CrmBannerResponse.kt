/*
 * Holds one string naming the banner type, with no validation.
 */
package pl.com.ralmetra.centauros.crmV6.model

data class CrmBannerResponse(
        val bannerType: String
)
