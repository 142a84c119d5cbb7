/*
 * Serializable image record keeping just an id and a medium-size string.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

data class PicturesScannedProduct(
        val id: Int,
        val medium: String
): Serializable
