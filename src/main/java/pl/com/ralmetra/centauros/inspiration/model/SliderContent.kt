/*
 * Holds a slider's title, optional string-to-integer map items and language.
 */
package pl.com.ralmetra.centauros.inspiration.model

import java.io.Serializable

data class SliderContent(
        val title: String,
        val items: List<HashMap<String, Int>>?,
        val lang: String?
) : Serializable
