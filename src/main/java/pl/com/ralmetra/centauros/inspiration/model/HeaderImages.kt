/*
 * Pairs desktop and mobile image URLs; both are mutable, nullable and Java-serializable.
 */
package pl.com.ralmetra.centauros.inspiration.model

import java.io.Serializable

data class HeaderImages(
    var desktopImageUrl: String?,
    var mobileImageUrl: String?
) : Serializable
