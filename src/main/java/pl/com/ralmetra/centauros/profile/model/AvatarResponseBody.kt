/*
 * Holds a URL, file name and content type, all nullable and defaulting to null; the class
 * implements Serializable.
 */
package pl.com.ralmetra.centauros.profile.model

import java.io.Serializable

data class AvatarResponseBody(
    val url: String? = null,
    val fileName: String? = null,
    val contentType: String? = null
) : Serializable
