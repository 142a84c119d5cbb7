/*
 * Describes one product variant with its navigation and preview URLs; every field is required, and
 * Serializable lets it pass through Java serialization.
 */
package pl.com.ralmetra.centauros.productV2.model

import java.io.Serializable

data class Variant(
        val productId: Int,
        val value: String,
        val name: String,
        val navigateUrl: String,
        val previewPictureUrl: String,
        val brand: String,
        val line: String,
        val caption: String,
        val unit: String,
        val availability: String) : Serializable
