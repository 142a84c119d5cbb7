/*
 * Serializable holder for one notification's HTML content.
 */
package pl.com.ralmetra.centauros.rossne.model

import java.io.Serializable

data class Notification(
        val html: String
) : Serializable
