/*
 * Serializable bundle of recommended slider products together with one graphic and its text.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.model

import java.io.Serializable
import java.util.ArrayList

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

/**
 * Serializing this works only when every SliderProduct in the list is serializable.
 */
data class ProductPackage(
    val productPackageGraphic: String,
    val productPackageText: String,
    val recomendedProducts: ArrayList<SliderProduct>
) : Serializable
