/*
 * Pairs an integer id with a medium string, and is Java-serializable.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.model

import java.io.Serializable

data class PicturesScannedProduct(

        val id: Int,

        val medium: String

) : Serializable
