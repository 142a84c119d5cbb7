/*
 * Wraps a list of AdditionalCategory entries in its mobileBanners property.
 */
package pl.com.ralmetra.centauros.categoryV6.model

data class AdditionalCategoryResponse(val mobileBanners: List<AdditionalCategory>)
