/*
 * Builds a FacetValue from a Brand: the id string twice, zero, then the name.
 */
@file:JvmName("BrandGroupResponseKt")

package pl.com.ralmetra.centauros.categoryV6.model

import pl.com.ralmetra.centauros.searchV6.model.FacetValue

fun Brand.toFacetValue(): FacetValue = FacetValue(id.toString(), 0, id.toString(), name ?: "")
