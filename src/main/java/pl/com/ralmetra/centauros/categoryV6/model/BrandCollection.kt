/*
 * Holds one group's brand list inside the map of BrandGroupResponse.
 */
package pl.com.ralmetra.centauros.categoryV6.model

data class BrandCollection(val brands: List<Brand>)
