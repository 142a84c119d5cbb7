package pl.com.ralmetra.centauros.productV2.model

import java.io.Serializable

/**
 * Model danych RichContent
 */
data class RichContent(
        val data: DataRichContent? = null,
) : Serializable
