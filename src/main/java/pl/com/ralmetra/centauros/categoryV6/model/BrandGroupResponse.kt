/*
 * Maps each string key to a BrandCollection of brands.
 */
package pl.com.ralmetra.centauros.categoryV6.model

data class BrandGroupResponse(val data: Map<String, BrandCollection>)
