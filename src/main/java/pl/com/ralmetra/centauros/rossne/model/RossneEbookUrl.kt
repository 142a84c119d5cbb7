/*
 * Serializable holder for a single guide URL.
 */
package pl.com.ralmetra.centauros.rossne.model

import java.io.Serializable

data class RossneEbookUrl(
        val guideUrl: String
) : Serializable
