/*
 * Serializable response that carries a list of Notification entries.
 */
package pl.com.ralmetra.centauros.rossne.model

import java.io.Serializable

data class RossneGiftResponse(
        val notifications: List<Notification>
) : Serializable
