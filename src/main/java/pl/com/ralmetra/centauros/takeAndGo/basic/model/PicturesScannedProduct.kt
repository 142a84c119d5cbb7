/*
 * Pairs a product id with one image string named medium.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import java.io.Serializable

data class PicturesScannedProduct(
        val id: Int,
        val medium: String
) : Serializable
