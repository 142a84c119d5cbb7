/*
 * Holds a flat list of brands, unlike the grouped BrandGroupResponse.
 */
package pl.com.ralmetra.centauros.categoryV6.model

data class BrandTopResponse(val data: List<Brand>)
