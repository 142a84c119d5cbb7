/*
 * Describes a product slider: its labels, campaign and correlation ids, products, and a Parcelable
 * that can be reassigned.
 */
package pl.com.ralmetra.centauros.categoryV6.model

import android.os.Parcelable

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class Slider(
    val name: String?,
    val analyticName: String?,
    val campaignId: String?,
    val correlationId: String?,
    val subtitle: String?,
    val products: List<SliderProduct>?,
    var parcelable: Parcelable?
)
