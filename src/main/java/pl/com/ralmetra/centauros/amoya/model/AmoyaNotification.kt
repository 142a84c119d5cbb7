/*
 * Holds one reminder entry, and id defaults to a fresh random UUID for each new instance.
 */
package pl.com.ralmetra.centauros.amoya.model

import java.util.UUID

data class AmoyaNotification(
        val id: UUID = UUID.randomUUID(),
        var time: String,
        var enabled: Boolean = false,
        val label: String = "",
        val icon: String
)
