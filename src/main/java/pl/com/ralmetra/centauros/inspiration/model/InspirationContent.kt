/*
 * Wraps only a content id in a Java-serializable object.
 */
package pl.com.ralmetra.centauros.inspiration.model

import java.io.Serializable

data class InspirationContent(
    val contentId: Int
) : Serializable
