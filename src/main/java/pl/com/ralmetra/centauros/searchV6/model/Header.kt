/*
 * Pairs a text with a picture in a mutable, serializable holder.
 */
package pl.com.ralmetra.centauros.searchV6.model

import java.io.Serializable

data class Header(
    var text: String,
    var picture: Picture
): Serializable
