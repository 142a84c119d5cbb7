/*
 * Serializable picture record with an id and one medium string.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import java.io.Serializable

data class PictureMediumOnly(
        val id: Int,
        val medium: String
) : Serializable
